package com.dorrinor.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.dorrinor.R;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import picker.CameraImagePicker;
import picker.GalleryImagePicker;
import listener.EditListener;
import colorpicker.ColorPicker;

public class AddTextFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {
    /**
     * Static, so every instance of this fragment shares one selection; it starts at "10".
     */
    private static String selectedFrame="10";

    /**
     * Always shows frame1 and hides the other twelve frames, whatever selectedEditText is.
     */
    public void hideShowFrames(String selectedEditText, View frame1, View frame2, View frame3, View frame4, View frame5, View frame6, View frame7, View frame8, View frame9, View frame10, View frame11, View frame12, View frame13) {

        fillUI(false);
        selectedFrame = selectedEditText;
        frame1.setVisibility(View.VISIBLE);
        frame2.setVisibility(View.GONE);
        frame3.setVisibility(View.GONE);
        frame4.setVisibility(View.GONE);
        frame5.setVisibility(View.GONE);
        frame6.setVisibility(View.GONE);
        frame7.setVisibility(View.GONE);
        frame8.setVisibility(View.GONE);
        frame9.setVisibility(View.GONE);
        frame10.setVisibility(View.GONE);
        frame11.setVisibility(View.GONE);
        frame13.setVisibility(View.GONE);
        frame12.setVisibility(View.GONE);

        // Putting the constant first means a null selectedEditText is safe. This method only ever
        // hides the social icons and never shows them again.
        if ("3".equals(selectedEditText)) {

            imageFacebookCommon.setVisibility(View.GONE);
            imageInstaCommon.setVisibility(View.GONE);
            imageWhatsAppCommon.setVisibility(View.GONE);
            imageTwitterCommon.setVisibility(View.GONE);
            imagePintRestCommon.setVisibility(View.GONE);
            imageYouTubeCommon.setVisibility(View.GONE);
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (resultCode == -1) {
            if (requestCode == 3111) {
                // Pickers are created on first use, so a result that arrives while the field is
                // null is still handled.
                if (imagePicker == null) {
                    imagePicker = new GalleryImagePicker(this);
                }
                imagePicker.handleResult(data);
            } else if (requestCode == 4222) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    // outputPath is set only when the picker is created, so a reused picker keeps
                    // its earlier path.
                    cameraPicker.outputPath = baseActivity.pickerPathSticker;

                }
                cameraPicker.handleResult(data);

            }
        }
        // Returning from the app's permission settings screen
        if (requestCode == 16061) {
            // This sits outside the RESULT_OK check, so the toast shows whatever result code the
            // settings screen returns.
            Toast.makeText(
                    getActivity(),
                    getString(R.string.per_setting_updated),
                    Toast.LENGTH_SHORT).show();
        }
    }
    private GalleryImagePicker imagePicker;
    private CameraImagePicker cameraPicker;

    private ImageView imageFacebookCommon,imageInstaCommon;
    private ImageView imageWhatsAppCommon,imageTwitterCommon;
    private ImageView imagePintRestCommon,imageYouTubeCommon;
}
