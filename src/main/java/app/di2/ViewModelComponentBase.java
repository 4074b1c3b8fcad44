package app.di2;

/**
 * View-model contract, implemented by ViewModelComponentImpl with one view-model binding.
 */
public abstract class ViewModelComponentBase implements aj.d_2.a_2, dj.a_2 {}
