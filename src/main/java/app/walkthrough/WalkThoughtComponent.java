/*
 * Component contract that performs member injection into a WalkThoughtActivity.
 */
package app.walkthrough;

import com.zalvifen.fileviewer.documentreader.manipulation.walkthought.WalkThoughtActivity;

public interface WalkThoughtComponent  {

    void injectWalkThought(WalkThoughtActivity walkThoughtActivity);
}
