/*
 * Stores data-class and resource-class transcoder entries. It answers which resource classes a
 * data class can be turned into for a requested class.
 */
package transcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of transcoders for converting from one class to another.
 */
public class TranscoderRegistry {
  public final List<Entry<?, ?>> transcoders = new ArrayList<>();

  /**
   * Synchronized on the registry instance. The result is a new list without duplicates, and it is
   * empty when nothing matches.
   */
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
      Class<Z> dataClass, Class<R> resourceClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    // No transcoding is needed when the data is already of the requested class, so only that class
    // is returned. For example, Bitmap data with Object requested gives a list holding just
    // Object.
    if (resourceClass.isAssignableFrom(dataClass)) {
      transcodeClasses.add(resourceClass);
      return transcodeClasses;
    }

    for (Entry<?, ?> entry : transcoders) {
      // Entries with the same output class are added once, in registration order.
      if (entry.matches(dataClass, resourceClass)
              && !transcodeClasses.contains(entry.resourceClass)) {
        transcodeClasses.add((Class<R>) entry.resourceClass);
      }
    }
    return transcodeClasses;
  }

  public static final class Entry<Z, R> {
    public final Class<Z> dataClass;
    public final Class<R> resourceClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public Entry(Class<Z> dataClass, Class<R> resourceClass,
                 ResourceTranscoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    /**
     * Matches when the entry accepts the given data class or a supertype of it and produces the
     * requested class or a subtype. For example, a Drawable to byte[] entry matches BitmapDrawable
     * data with byte[] requested.
     */
    public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
