package filters;

/**
 * GPUImage lookup (colour table) filter.
 */
public class LookupFilter extends LookupBaseFilter {
}
