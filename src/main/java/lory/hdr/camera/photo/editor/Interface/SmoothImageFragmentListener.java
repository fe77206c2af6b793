/*
 * Declares callbacks for smooth and white values and edit start and completion.
 */
package lory.hdr.camera.photo.editor.Interface;

public interface SmoothImageFragmentListener {
    void onSmoothChanged(float value);
    void onWhiteChanged(float value);
    void onEditStarted();
    void OnEditCompleted();
}
