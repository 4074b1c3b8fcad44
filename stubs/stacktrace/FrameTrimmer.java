// Stand-in for Firebase Crashlytics internals (not served) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package stacktrace;

public interface FrameTrimmer {
    StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] frames);
}
