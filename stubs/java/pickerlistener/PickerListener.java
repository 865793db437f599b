// Stand-in for the image-picker library's result listener: receives the chosen images or an error.
package pickerlistener;

import java.util.List;

import pickerentity.PickedImage;

public interface PickerListener {
    void onImagesChosen(List<PickedImage> images);

    void onError(String message);
}
