/*
 * Generic fragment that carries one public data value of type E. Its s override sets C to true and
 * returns null instead of a view.
 */
package app.comment;

import android.os.Bundle;
import android.supportv1.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GenericFragment<E> extends Fragment
{
    public static final int NO_INDEX = 0;

    public E data;

    @Override
    public View s(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.C = true;
        return null;
    }
}
