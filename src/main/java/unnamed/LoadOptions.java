package unnamed;

/**
 * Options on their own, to be applied to a request.
 */
public final class LoadOptions extends BaseOptions {
}
