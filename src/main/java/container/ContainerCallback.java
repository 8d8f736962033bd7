package container;

/**
 * A holder of the text manager, activity, container and index of a text-layer container.
 */
public interface ContainerCallback {
}
