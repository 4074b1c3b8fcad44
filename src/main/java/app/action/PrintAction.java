package app.action;

/**
 * The print flow a PrintSessionView model belongs to (the presenter slot of BaseModel). The first
 * commit names it only as PrintSessionView's type argument and calls none of its members.
 */
public interface PrintAction {
}
