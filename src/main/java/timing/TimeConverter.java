/*
 * Converts a microsecond timestamp into the implementer's target time value.
 */
package timing;

public interface TimeConverter {
    long timeUsToTargetTime(long timeUs);
}
