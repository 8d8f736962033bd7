package history;

/**
 * Holds the DrawHistory view whose history the undo and redo buttons step through.
 */
public class HistoryHolder implements HistoryCallback {
    public DrawHistory drawHistory;

    public HistoryHolder(DrawHistory drawHistory) {
        this.drawHistory = drawHistory;
    }
}
