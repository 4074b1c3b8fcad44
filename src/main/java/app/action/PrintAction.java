package app.action;

/**
 * The presenter a PrintSessionView model belongs to (the presenter slot of BaseModel): the home
 * screen's presenter.MainPresenter, whose view is app.action.Action. The first commit names it only
 * as PrintSessionView's type argument and calls none of its members.
 */
public interface PrintAction {
}
