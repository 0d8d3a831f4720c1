package imagetarget

/**
 * The image-load callbacks under the name the image facade uses; one type with o7's.
 */
typealias TargetWrapper<R> = o7.TargetWrapper<R>
