package transcode;

import options.Options;

import resource.Resource;

/**
 * Transcodes a resource that was decoded from a given class to a resource of a new given class.
 *
 * @param <Z> The class of the input resource's data.
 * @param <R> The class of the output resource's data.
 */
public interface ResourceTranscoder<Z, R> {

  /**
   * Converts one resource to a second resource.
   *
   * @param toTranscode The {@link Resource} representing the decoded resource to
   *                    be transcoded.
   * @param options   The set of options to apply when transcoding.
   */
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
