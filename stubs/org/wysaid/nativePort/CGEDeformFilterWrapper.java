// Stand-in for CGE's org.wysaid.nativePort.CGEDeformFilterWrapper (no native deform filter here):
// the mesh is never deformed, so there is no step to undo or redo.
package org.wysaid.nativePort;

public class CGEDeformFilterWrapper {
    public boolean meshShown;

    public void showMesh(boolean show) {
        meshShown = show;
    }

    public boolean undo() {
        return false;
    }

    public boolean redo() {
        return false;
    }

    public void restore() {
    }

    public void restoreWithIntensity(float intensity) {
    }

    public boolean canUndo() {
        return false;
    }

    public boolean canRedo() {
        return false;
    }
}
