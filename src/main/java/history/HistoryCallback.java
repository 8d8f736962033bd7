package history;

/**
 * Undo/redo handle of a DrawHistory view; the undo and redo buttons cast it to HistoryHolder.
 */
public interface HistoryCallback {
}
