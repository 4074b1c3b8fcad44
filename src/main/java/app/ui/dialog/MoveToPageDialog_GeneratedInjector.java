/*
 * Turns the listener-style call onPageChosen into field injection of MoveToPageDialog; no page is
 * chosen here, the call just delegates to the generated method.
 */
package app.ui.dialog;

/**
 * Implemented by the fragment component (app.di2.FragmentComponentBase). InjectableFragment casts the
 * component to PageChooserListener and calls onPageChosen, which runs injectMoveToPageDialog.
 */
public interface MoveToPageDialog_GeneratedInjector extends PageChooserListener {
    void injectMoveToPageDialog(MoveToPageDialog instance);

    @Override
    default void onPageChosen(MoveToPageDialog instance) {
        injectMoveToPageDialog(instance);
    }
}
