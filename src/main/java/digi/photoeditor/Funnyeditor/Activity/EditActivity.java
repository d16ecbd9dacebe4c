/*
 * Runs the photo editing screen. A preview starts with Splash.bitmap, and the user can replace it
 * by picking or capturing a photo, which is copied to tempPhotoFile and cropped square; stickers
 * and text go on top, and a colour filter shifts the preview. Three mode flags (isMainView,
 * isSecondaryView, isAdjusting) decide which bottom panel shows, and onBackPressed steps back
 * through them before leaving. Saving locks the stickers, draws frameLayout into a bitmap and
 * hands it to SaveImageTask, which writes a PNG off the UI thread and then opens an ad dialog or
 * ShareActivity. One font thread, started on first use by FontAdapter, is shut down in onDestroy.
 */
package digi.photoeditor.Funnyeditor.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import digi.photoeditor.Funnyeditor.R;
import digi.photoeditor.Funnyeditor.all.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;
import yuku.ambilwarna.AmbilWarnaDialog;

import unnamed.EffectAdapter;
import unnamed.EffectsListAdapter;
import unnamed.HorizontalListAdapter;
import unnamed.ImageSourceDialogListener;
import unnamed.ToolSetupTask;
import unnamed.FontSelectListener;
import unnamed.EffectTask;
import unnamed.TextColorClickListener;
import unnamed.DismissClickListener;
import unnamed.AddTextClickListener;
import unnamed.SharedResult;
import unnamed.ColorPickListener;
import unnamed.BitmapResultCallback;
import unnamed.CanvasClickListener;
import unnamed.CategoryClickListener;
import unnamed.FallbackUris;
import unnamed.CategorySwitchClickListener;
import unnamed.BackgroundTask;
import unnamed.FontQuery;
import unnamed.StickerAddClickListener;
import unnamed.StickerImageView;
import unnamed.EffectItemClickListener;
import unnamed.SelectableSticker;
import unnamed.ModeClickListener;
import unnamed.FilterClickListener;
import unnamed.BrightnessSeekListener;
import unnamed.SavedImageScanListener;
import unnamed.DismissTask;
import unnamed.ShareLauncher;
import unnamed.FontTypefaceCallback;

/**
 * The activity is its own click listener for the top bar and tool buttons wired in initViews, and
 * onClick dispatches on the view id.
 */
@SuppressLint("WrongConstant")
public class EditActivity extends AppCompatActivity implements View.OnClickListener {

    public Bitmap resultBitmap;
    public ButtonMode buttonMode;
    public boolean isEditable = true;
    public LinearLayout layoutRed;
    public int currentProgress;

    public ProgressDialog progressDialog;
    public ImageView previewImage;

    public int textColor;
    public EditText textInput;

    public EffectAdapter effectAdapter;
    public HorizontalListView effectGrid;
    public ArrayList<Integer> effectIcons = new ArrayList<>();
    public int selectedCategory = 0;
    public HorizontalListView effectsList;
    /**
     * Parallel to overlayNames: the same index gives the icon and the label of one of six
     * adjustments shown in effectsList through EffectsListAdapter.
     */
    public Integer[] overlayIcons = {R.drawable.icon_brg, R.drawable.icon_contrast, R.drawable.icon_blur, R.drawable.gamma_ic, R.drawable.icon_rgb, R.drawable.opacity_ic};
    public String[] overlayNames = {"brightness", "Contrast", "Blur", "Gamma", "RGB", "opacity"};
    public HorizontalListView detailsList;
    public HorizontalListView detailsImageList;
    public HorizontalListView mainButtonList;

    public LinearLayout effectLayout;
    public RelativeLayout mainLayout;
    public EffectTask effectTask;
    public TextSticker textSticker;
    public File tempPhotoFile;
    public Uri outputUri;
    public Uri captureUri;

    /**
     * A 4x5 ColorMatrix in row-major order that starts as the identity. Indices 4, 9 and 14 are
     * the red, green and blue offsets that applyColorMatrix overwrites, and index 18 keeps alpha
     * at scale 1.
     */
    public float[] colorMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public LinearLayout bottomListLayout;
    public LinearLayout bottomDetailsLayout;
    public LinearLayout bottomToolsLayout;
    public ImageView brightnessButton;

    public SeekBar brightnessBar;

    public ImageView backListButton;

    public ImageView saveButton;

    public SharedPreferences preferences;

    public ImageView textButton;

    public LinearLayout seekBarLayout;
    public SeekBar brightnessSeekBar;
    public LinearLayout brightnessLayout;

    public FrameLayout frameLayout;

    public ImageView backButton;
    public ImageView galleryButton;
    public LinearLayout layoutBlue;

    public ImageView captureButton;

    public ImageView effectButton;
    public SeekBar greenSeekBar;
    public SeekBar blueSeekBar;
    public TextView redValueText;
    public LinearLayout layoutGreen;

    public Bitmap originalBitmap;
    public Bitmap editedBitmap;

    public LinearLayout dataLayout;

    public Typeface typeface;

    /**
     * One sample per category, in the same order as stickerCategories, so index 5 pairs
     * hearts_sticker104 with "Heart". Both bottom lists are built from this pair of arrays.
     */
    public Integer[] featuredStickers = {R.drawable.animal_9, R.drawable.dogface1, R.drawable.emoji_2,
            R.drawable.gafas2, R.drawable.girl_7, R.drawable.hearts_sticker104,
            R.drawable.man_sunglasss_1, R.drawable.mask1, R.drawable.tatoo_1};

    /**
     * The per-category sticker sets. Each holds every drawable of one family, and the featured
     * sample of that family appears in it as well.
     */
    public Integer[] animalStickers = {R.drawable.animal_1, R.drawable.animal_2, R.drawable.animal_3, R.drawable.animal_4, R.drawable.animal_5, R.drawable.animal_6, R.drawable.animal_7, R.drawable.animal_8, R.drawable.animal_9, R.drawable.animal_10, R.drawable.animal_11, R.drawable.animal_12, R.drawable.animal_13, R.drawable.animal_14, R.drawable.animal_15, R.drawable.animal_16};
    public Integer[] dogFaceStickers = {R.drawable.dogface1, R.drawable.dogface2, R.drawable.dogface3, R.drawable.dogface4, R.drawable.dogface5, R.drawable.dogface6, R.drawable.dogface7, R.drawable.dogface8, R.drawable.dogface9, R.drawable.dogface10, R.drawable.dogface11, R.drawable.dogface12, R.drawable.dogface13, R.drawable.dogface14, R.drawable.dogface15, R.drawable.dogface16, R.drawable.dogface17, R.drawable.dogface18, R.drawable.dogface19, R.drawable.dogface20, R.drawable.dogface21, R.drawable.dogface22, R.drawable.dogface23, R.drawable.dogface24, R.drawable.dogface25, R.drawable.dogface26, R.drawable.dogface27};
    public Integer[] emojiStickers = {R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7, R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14};
    public Integer[] glassesStickers = {R.drawable.gafas1, R.drawable.gafas2, R.drawable.gafas3, R.drawable.gafas4, R.drawable.gafas5, R.drawable.gafas6};
    public Integer[] girlStickers = {R.drawable.girl_1, R.drawable.girl_2, R.drawable.girl_3, R.drawable.girl_4, R.drawable.girl_5, R.drawable.girl_6, R.drawable.girl_7, R.drawable.girl_8, R.drawable.girl_9};
    public Integer[] tattooStickers = {R.drawable.tatoo_1, R.drawable.tatoo_2, R.drawable.tatoo_3, R.drawable.tatoo_4, R.drawable.tatoo_5, R.drawable.tatoo_6, R.drawable.tatoo_7, R.drawable.tatoo_8, R.drawable.tatoo_9, R.drawable.tatoo_10, R.drawable.tatoo_11, R.drawable.tatoo_12, R.drawable.tatoo_13, R.drawable.tatoo_14, R.drawable.tatoo_15, R.drawable.tatoo_16, R.drawable.tatoo_17, R.drawable.tatoo_18, R.drawable.tatoo_19, R.drawable.tatoo_20, R.drawable.tatoo_21, R.drawable.tatoo_22, R.drawable.tatoo_23, R.drawable.tatoo_24, R.drawable.tatoo_25};
    public Integer[] sunglassesStickers = {R.drawable.man_sunglasss_1, R.drawable.man_sunglasss_2, R.drawable.man_sunglasss_3, R.drawable.man_sunglasss_4, R.drawable.man_sunglasss_5, R.drawable.man_sunglasss_6, R.drawable.man_sunglasss_7, R.drawable.man_sunglasss_8, R.drawable.man_sunglasss_9, R.drawable.man_sunglasss_10, R.drawable.man_sunglasss_11, R.drawable.man_sunglasss_12, R.drawable.man_sunglasss_13, R.drawable.man_sunglasss_14};
    public Integer[] extraStickers = {R.drawable.mask1, R.drawable.mask2, R.drawable.mask3, R.drawable.mask4, R.drawable.mask5, R.drawable.mask6, R.drawable.mask7, R.drawable.mask8};
    public Integer[] heartStickers = {R.drawable.hearts_sticker101, R.drawable.hearts_sticker102, R.drawable.hearts_sticker103, R.drawable.hearts_sticker104, R.drawable.hearts_sticker105, R.drawable.hearts_sticker106, R.drawable.hearts_sticker107, R.drawable.hearts_sticker108, R.drawable.hearts_sticker109, R.drawable.hearts_sticker110, R.drawable.hearts_sticker111, R.drawable.hearts_sticker112, R.drawable.hearts_sticker113, R.drawable.hearts_sticker114, R.drawable.hearts_sticker115, R.drawable.hearts_sticker116, R.drawable.hearts_sticker117, R.drawable.hearts_sticker118, R.drawable.hearts_sticker119, R.drawable.hearts_sticker120, R.drawable.hearts_sticker121, R.drawable.hearts_sticker122, R.drawable.hearts_sticker123, R.drawable.hearts_sticker124};
    /**
     * Nine labels that match featuredStickers index for index. Reordering one array without the
     * other mismatches icons and names.
     */
    public String[] stickerCategories = {"Animal", "Dog Face", "Emoji", "gafas", "Girl", "Heart", "Goggle", "Mask", "Tatoo"};
    public EffectTask.EffectListener loadListener = new BitmapResultCallback(this);

    public String prefKey = "first";

    /**
     * Only one of the three mode flags is set true by initViews and by every branch of
     * onBackPressed. updateToolbarVisibility tests them in this order, so isMainView wins if more
     * than one is set.
     */
    public boolean isMainView = true;
    public boolean isAdjusting = false;
    public boolean isSecondaryView = false;

    public boolean isBlurChanged = false;

    public boolean isBrightnessChanged = false;

    public boolean isContrastChanged = false;

    /**
     * Stays null until FontAdapter.getFontHandler creates the "fonts" thread. onDestroy quits that
     * thread's looper when the field is set.
     */
    public Handler mHandler = null;

    public boolean isGammaChanged = false;

    public StickerView stickerView;
    /**
     * Before a save, onClick takes every entry of imageStickers and stickerList out of edit mode,
     * so both lists must be non-null by then; initViews creates them.
     */
    public List<StickerImageView> imageStickers;

    public StickerImageView currentSticker;

    public List<SelectableSticker> stickerList2;
    public List<SelectableSticker> stickerList;

    public InterstitialAd interstitialAd;
    public boolean isOpacityChanged = false;

    public String selectedFont;
    public boolean isRgbChanged = false;
    public boolean isSaving = false;

    public BackgroundTask saveTask;
    public AlertDialog adDialog;
    public Bitmap splashBitmap;
    public AdView adView;

    /**
     * Filled from R.array.family_names each time showTextDialog runs. FontAdapter indexes it by
     * spinner position, so it must be set before the adapter draws a row.
     */
    public String[] fontNames;
    public String pendingPath;
    public Spinner fontSpinner;
    public ImageView textColorButton;
    public StickerImageView selectedSticker;
    public Bitmap cachedBitmap;
    public int adjustValue;
    public boolean initialized;

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so the
     * caller owns both; onActivityResult closes them with try-with-resources.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            // A read that blocks waits here. Only -1 ends the loop, so an empty input writes
            // nothing and returns at once.
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            }
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Called off the UI thread, runOnUiThread posts ToolSetupTask; on the UI thread it runs at
     * once. The visibility calls below run on the calling thread, so this method must be called
     * from the UI thread.
     */
    public final void updateToolbarVisibility() {
        runOnUiThread(new ToolSetupTask(this));

        // The back button is hidden in the main view and shown in the other two modes. If no flag
        // is set, its visibility is left as it was.
        if (isMainView) {
            backListButton.setVisibility(View.GONE);
        } else if (isSecondaryView) {
            backListButton.setVisibility(View.VISIBLE);
        } else if (isAdjusting) {
            backListButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before anything calls onActivityResult's crop branch, which writes into
     * previewImage.
     */
    public final void initPreview() {
        previewImage = (ImageView) findViewById(R.id.imgPreview);
        previewImage.setVisibility(View.VISIBLE);
        previewImage.setImageBitmap(Splash.bitmap);
        // The dialog is only built here with a message, spinner style and indeterminate progress.
        // Whatever shows it later reuses this instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.editor_process_dialog_message));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
    }

    /**
     * Handles three request codes: 1 from openGallery, 3 from openCamera, and the cropper's own
     * code from startCropImage.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and captures fall through without cropping.
        if (resultCode == RESULT_OK) {
            // Any request code other than 1 and 3 does nothing in this block. Code 3 needs no copy
            // because the camera was told to write into tempPhotoFile.
            if (requestCode != 1) {
                if (requestCode == 3) {
                    startCropImage();
                }
            } else {
                // Copies the picked image into tempPhotoFile because startCropImage always crops
                // that file. Any exception, including one from a null intent, is logged and shown,
                // and the crop is skipped.
                try {
                    Log.e("hello", "try");
                    // The picked URI is stored, but startCropImage overwrites outputUri with
                    // tempPhotoFile's file URI before cropping.
                    this.outputUri = intent.getData();
                    try (InputStream openInputStream = getContentResolver().openInputStream(intent.getData());
                         OutputStream fileOutputStream = new FileOutputStream(this.tempPhotoFile)) {
                        copyStream(openInputStream, fileOutputStream);
                    }
                    // Runs only after both streams have closed, so the crop reads a complete file.
                    startCropImage();
                } catch (Exception e) {
                    Log.e("hello", "catch");
                    Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Checked independently of the block above, so it also runs when the result code is not
        // RESULT_OK.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result comes back for both success and failure, so result is read before
            // resultCode is checked.
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                // getPathFromUri resolves the cropped URI to a file path. decodeFile returns null
                // if the file cannot be decoded, which leaves the preview empty.
                Bitmap cropped = BitmapFactory.decodeFile(getPathFromUri(result.getUri()));
                // Opaque white is shown behind the cropped image.
                previewImage.setBackgroundColor(Color.WHITE);
                previewImage.setImageBitmap(cropped);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }

    }

    /**
     * The picker opens with opaque red, the same colour showTextDialog sets as textColor.
     * ColorPickListener receives the chosen colour.
     */
    public final void showColorPicker() {
        new AmbilWarnaDialog(this, Color.RED, new ColorPickListener(this)).show();
    }

    /**
     * Always crops tempPhotoFile, whatever the source. The 1:1 ratio makes every result square,
     * and it returns through onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startCropImage() {
        Log.e("hello", "startCropImage");

        // Uri.fromFile gives a file URI for the crop library. A new File from the absolute path
        // points at the same file as tempPhotoFile.
        this.outputUri = Uri.fromFile(new File(this.tempPhotoFile.getAbsolutePath()));

        Log.e("hello", outputUri + "");

        // start(this) launches the crop screen for a result, delivered to this activity's
        // onActivityResult.
        CropImage.activity(this.outputUri)
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    /**
     * Back steps down one level per press: adjusting to secondary, secondary to main, and main
     * leaves the screen. From the adjusting state it takes three presses to exit.
     */
    @Override
    public void onBackPressed() {

        // The panels are reset to the main layout before the default back action runs.
        if (isMainView) {
            isMainView = true;
            isSecondaryView = false;
            isAdjusting = false;
            backListButton.setVisibility(View.GONE);
            effectsList.setVisibility(View.INVISIBLE);
            seekBarLayout.setVisibility(View.GONE);
            bottomListLayout.setVisibility(View.VISIBLE);
            bottomDetailsLayout.setVisibility(View.GONE);
            bottomToolsLayout.setVisibility(View.GONE);

            // The default Activity back action finishes the activity.
            super.onBackPressed();
        } else if (isSecondaryView) {
            isMainView = true;
            isSecondaryView = false;
            isAdjusting = false;
            backListButton.setVisibility(View.GONE);
            effectsList.setVisibility(View.INVISIBLE);
            seekBarLayout.setVisibility(View.GONE);
            bottomListLayout.setVisibility(View.VISIBLE);
            bottomDetailsLayout.setVisibility(View.GONE);
            bottomToolsLayout.setVisibility(View.GONE);

        } else {
            // Reached when adjusting, or when no mode flag is set. It moves to the secondary view
            // and shows the details panel with the back button.
            isMainView = false;
            isSecondaryView = true;
            isAdjusting = false;
            backListButton.setVisibility(View.VISIBLE);
            effectsList.setVisibility(View.INVISIBLE);
            seekBarLayout.setVisibility(View.GONE);
            bottomListLayout.setVisibility(View.GONE);
            bottomDetailsLayout.setVisibility(View.VISIBLE);
            bottomToolsLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Each tool button hides the other panels before showing its own, so only one panel is visible
     * at a time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Takes the current sticker out of edit mode first, so switching tools does not leave
            // a sticker selected.
            case R.id.brightness:
                if (this.currentSticker != null) {
                    this.currentSticker.setInEdit(false);
                }

                effectsList.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.VISIBLE);
                return;
            // Unlike the other tools, this one leaves currentSticker as it is and shows
            // mainLayout.
            case R.id.cap:

                brightnessLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);

                mainLayout.setVisibility(View.VISIBLE);

                return;
            case R.id.effect:
                if (this.currentSticker != null) {
                    this.currentSticker.setInEdit(false);
                }
                brightnessLayout.setVisibility(View.GONE);
                effectsList.setVisibility(View.GONE);

                mainLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.VISIBLE);
                return;
            // Opens the three-way source dialog. The camera or gallery request comes from its
            // listener, not from here.
            case R.id.gallary:
                showImageSourceDialog();
                return;
            case R.id.iv_back:

                this.onBackPressed();
                return;
            // Locks the sticker view so stickers cannot be moved while the frame is captured.
            // SaveImageTask.onPostExecute unlocks it.
            case R.id.iv_save:
                this.stickerView.setLocked(true);

                // Every image sticker and every selectable sticker leaves edit mode before
                // saveImage draws frameLayout.
                Iterator<StickerImageView> it = this.imageStickers.iterator();
                while (it.hasNext()) {
                    it.next().setInEdit(false);
                }
                for (int j = 0; j < this.stickerList.size(); j++) {
                    SelectableSticker sticker = this.stickerList.get(j);
                    Log.d("Data", "list=" + this.stickerList.get(j));

                    sticker.setInEdit(false);
                }

                // Runs after the edit flags are cleared, because captureLayout draws the layout as
                // it stands at this moment.
                saveImage();

                return;
            // Hides every panel and opens the text dialog. OK and Cancel are handled by the
            // listeners set in showTextDialog.
            case R.id.text:
                if (this.currentSticker != null) {
                    this.currentSticker.setInEdit(false);
                }

                effectsList.setVisibility(View.GONE);

                mainLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);

                brightnessLayout.setVisibility(View.GONE);

                showTextDialog();
                return;
            default:
                return;
        }
    }

    /**
     * Sets up ads, picks the temp photo location, then builds the views. initViews must come after
     * setContentView because it looks up views by id.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);

        dataLayout = findViewById(R.id.linerdata);

        adView = findViewById(R.id.adView);

        // The banner is only requested when a network is active or connecting. Otherwise both the
        // data layout and the banner are hidden.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);

            adView.loadAd(new AdRequest.Builder().build());

        } else {

            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

        // The interstitial is requested whether or not a network is up. If it never loads,
        // isLoaded stays false and saving goes straight to ShareActivity.
        loadInterstitialAd();

        // Without external storage the temp file goes to app-private storage, and openCamera then
        // does not pass this file to the camera.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        // Runs last, so tempPhotoFile is already set when any listener it wires can start a pick
        // or capture.
        initViews();

    }

    /**
     * Destroys the banner and stops the font thread. quitSafely lets messages already due finish
     * before the looper ends.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The font thread started by getFontHandler ends with the activity.
        if (mHandler != null) {
            mHandler.getLooper().quitSafely();
        }
        super.onDestroy();
    }

    /**
     * Pausing the banner here and resuming it in onResume keeps its work tied to the screen being
     * visible.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 5 && grantResults.length > 0) {
            int firstResult = grantResults[0];
            int secondResult = grantResults[1];
        }
    }

    /**
     * Resumes the banner before the superclass resume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * A running saveTask is cancelled with interruption when the screen stops.
     */
    @Override
    public void onStop() {
        if (saveTask != null && !saveTask.isCancelled()) {
            saveTask.cancel(true);
        }
        super.onStop();
    }

    /**
     * Looks up views, creates the sticker lists, builds the adapters and wires listeners, leaving
     * the screen in the main view.
     */
    public final void initViews() {
        this.stickerView = (StickerView) findViewById(R.id.stickerView);
        // Called early so previewImage and progressDialog exist before any listener wired below
        // can use them.
        initPreview();
        this.mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        // The three lists are created before any listener is attached, so no listener ever sees
        // them as null.
        this.stickerList2 = new ArrayList();
        this.imageStickers = new ArrayList();
        this.stickerList = new ArrayList();
        this.frameLayout = (FrameLayout) findViewById(R.id.farme_main);
        // Keeps a reference to the same splash bitmap that initPreview put into the preview.
        this.splashBitmap = Splash.bitmap;

        this.bottomListLayout = (LinearLayout) findViewById(R.id.ll_main_btm_list);
        this.bottomDetailsLayout = (LinearLayout) findViewById(R.id.ll_main_btm_details);
        this.bottomToolsLayout = (LinearLayout) findViewById(R.id.ll_main_btm_tool_options);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.galleryButton = (ImageView) findViewById(R.id.gallary);
        this.galleryButton.setOnClickListener(this);
        this.captureButton = (ImageView) findViewById(R.id.cap);
        this.captureButton.setOnClickListener(this);
        this.effectButton = (ImageView) findViewById(R.id.effect);
        this.effectButton.setOnClickListener(this);
        this.brightnessButton = (ImageView) findViewById(R.id.brightness);
        this.brightnessButton.setOnClickListener(this);
        this.textButton = (ImageView) findViewById(R.id.text);
        this.textButton.setOnClickListener(this);
        this.effectLayout = (LinearLayout) findViewById(R.id.ll_effect);
        this.brightnessLayout = (LinearLayout) findViewById(R.id.ll_brightness);

        initEffectGrid();
        initBrightnessSeekBar();

        mainButtonList = (HorizontalListView) findViewById(R.id.h_main_btn_listView);
        detailsList = (HorizontalListView) findViewById(R.id.h_main_btn_details_listView);
        detailsImageList = (HorizontalListView) findViewById(R.id.h_main_btn_details_desc_list_imgs);
        seekBarLayout = (LinearLayout) findViewById(R.id.ll_seekbar);
        brightnessBar = (SeekBar) findViewById(R.id.skb_brightness);
        effectsList = (HorizontalListView) findViewById(R.id.h_list_effectsss);
        layoutRed = (LinearLayout) findViewById(R.id.ll_r_main);
        layoutGreen = (LinearLayout) findViewById(R.id.ll_g);
        layoutBlue = (LinearLayout) findViewById(R.id.ll_b);
        greenSeekBar = (SeekBar) findViewById(R.id.skb_g);
        blueSeekBar = (SeekBar) findViewById(R.id.skb_b);
        redValueText = (TextView) findViewById(R.id.tv_r);
        backListButton = (ImageView) findViewById(R.id.iv_back_hlist);

        // Preferences are named after the package and are private to the app.
        this.preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Every time the screen is built, false is stored under prefKey ("first").
        this.preferences.edit().putBoolean(this.prefKey, false).apply();

        // Starts invisible. Listeners elsewhere show it when a mode needs it, and onBackPressed
        // hides it again.
        effectsList.setAdapter(new EffectsListAdapter(this, this.overlayIcons, this.overlayNames));
        effectsList.setVisibility(View.INVISIBLE);
        seekBarLayout.setVisibility(View.GONE);
        // Both the main and the details list start with the same nine featured stickers and
        // category names, so one category index means the same in both.
        mainButtonList.setAdapter(new HorizontalListAdapter(this, this.featuredStickers, this.stickerCategories));
        detailsList.setAdapter(new HorizontalListAdapter(this, this.featuredStickers, this.stickerCategories));
        // Starts in the main view, which matches the visibility set just below and what
        // updateToolbarVisibility expects.
        this.isMainView = true;
        this.isSecondaryView = false;
        this.isAdjusting = false;
        bottomListLayout.setVisibility(View.VISIBLE);
        bottomDetailsLayout.setVisibility(View.GONE);
        bottomToolsLayout.setVisibility(View.GONE);

        this.frameLayout = (FrameLayout) findViewById(R.id.farme_main);

        // Taps on the canvas area go to CanvasClickListener.
        frameLayout.setOnClickListener(new CanvasClickListener(this));

        // CALL BOTTOM ICON IMAGE AND CATEGORY WISE STICKER

        mainButtonList.setOnItemClickListener(new CategoryClickListener(this));
        // The details list switches category, its image list adds the tapped sticker, and the
        // effects list picks an adjustment.
        detailsList.setOnItemClickListener(new CategorySwitchClickListener(this));
        detailsImageList.setOnItemClickListener(new StickerAddClickListener(this));
        effectsList.setOnItemClickListener(new EffectItemClickListener(this));
        // The small back button beside the lists goes to ModeClickListener instead of
        // onBackPressed.
        backListButton.setOnClickListener(new ModeClickListener(this));

    }

    /**
     * Starts the camera with request code 3 so that onActivityResult crops tempPhotoFile
     * afterwards.
     */
    public final void openCamera() {
        Uri photoUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // With external storage mounted, a FileProvider content URI for tempPhotoFile lets the
            // camera app write into that file, and the URI is kept in captureUri.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", this.tempPhotoFile);
                this.captureUri = photoUri;
            } else {
                // Without external storage the camera gets FallbackUris.defaultUri instead of the
                // temp file.
                photoUri = FallbackUris.defaultUri;
            }
            this.outputUri = photoUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.putExtra("return-data", true);
            // If no app handles the capture intent, the exception is caught and nothing else
            // happens.
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Any image MIME type is accepted, and request code 1 routes the result to the copy-then-crop
     * branch of onActivityResult.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Returns false when there is no active network. Otherwise it returns whether that network is
     * connected or connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts connecting as available, so ads may be requested before a link is fully up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Replaces interstitialAd with a new instance each call. Loading runs asynchronously, and
     * SaveImageTask checks isLoaded later.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a new dialog on each call and rebinds textInput, fontSpinner, textColorButton and
     * textColor. The listeners below read those fields from the activity.
     */
    public final void showTextDialog() {

        Dialog dialog = new Dialog(EditActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.text_custom_dialog);
        // The dialog cannot be closed by back or an outside tap, so only the Cancel and OK buttons
        // end it.
        dialog.setCancelable(false);

        this.textInput = dialog.findViewById(R.id.et_view);
        dialog.setTitle("Text Appearance");
        dialog.show();
        // The views are looked up after show(), once the content view is in place.
        this.fontSpinner = (Spinner) dialog.findViewById(R.id.spinner_text_style);
        this.textColorButton = (ImageView) dialog.findViewById(R.id.ibtn_color_text);
        Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.circle);
        drawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        // setBackground exists from API 16. On older devices the button keeps its layout
        // background, but textColor is still reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.textColorButton.setBackground(drawable);
        }
        // Opaque red, the same starting colour showColorPicker offers.
        this.textColor = Color.RED;
        this.fontNames = getResources().getStringArray(R.array.family_names);

        // Each spinner row shows sample text in the font named at that position of fontNames.
        this.fontSpinner.setAdapter(new FontAdapter(this, R.layout.spinner_row, this.fontNames));
        this.fontSpinner.setOnItemSelectedListener(new FontSelectListener(this));
        this.textColorButton.setOnClickListener(new TextColorClickListener(this));
        Button negativeButton = dialog.findViewById(R.id.btn_cancel);
        // Both buttons get the dialog, so their listeners can dismiss it.
        negativeButton.setOnClickListener(new DismissClickListener(this, dialog));

        Button positiveButton = (Button) dialog.findViewById(R.id.btn_ok);
        // AddTextClickListener receives the dialog, from which the chosen text, font and colour
        // are taken.
        positiveButton.setOnClickListener(new AddTextClickListener(this, dialog));
    }

    /**
     * The items array is passed to the listener as well, so it can match the tapped index to its
     * label.
     */
    public final void showImageSourceDialog() {
        final CharSequence[] items = new CharSequence[]{"Take Photo", "Choose from Library", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        // The three labels fix the indices 0, 1 and 2 that ImageSourceDialogListener receives.
        builder.setItems(items, new ImageSourceDialogListener(this, items));
        builder.show();
    }

    public final void initEffectGrid() {
        this.effectGrid = (HorizontalListView) findViewById(R.id.grid_Effect);

        // Adds 19 entries, one per effect, all R.mipmap.ic_launcher. The list is appended to, so
        // each call grows it by 19.
        for (int i = 0; i < 19; i++) {
            this.effectIcons.add(R.mipmap.ic_launcher);
        }
        // The adapter wraps the same list object, so later changes to effectIcons reach it once
        // notified.
        this.effectAdapter = new EffectAdapter(this, this.effectIcons);
        this.effectGrid.setAdapter(this.effectAdapter);
        this.effectGrid.setOnItemClickListener(new FilterClickListener(this));
    }

    /**
     * Brightness changes go through BrightnessSeekListener on the seek_bright bar.
     */
    public final void initBrightnessSeekBar() {

        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seek_bright);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }

    // Shifts the red, green and blue channels by (i - 255)
    public final void applyColorMatrix(ImageView imageView, int i) {
        // The seek value is centred on 255: 255 gives an offset of 0 and no change, 100 gives -155
        // and darkens, 400 gives +145. ColorMatrix results are clamped to 0..255 per channel.
        float f = (float) (i - 255);
        this.colorMatrix[4] = f;
        this.colorMatrix[9] = f;
        this.colorMatrix[14] = f;
        // Only the preview's drawing is filtered; the bitmap in the view is not changed, so a save
        // sees the shift only through captureLayout drawing the view.
        this.previewImage.setColorFilter(new ColorMatrixColorFilter(this.colorMatrix));

    }

    /**
     * Resolves a URI to a file path through the "_data" column.
     */
    public String getPathFromUri(Uri uri) {
        Cursor query = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (query == null) {
            return uri.getPath();
        }
        query.moveToFirst();
        // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no "_data"
        // column.
        String string = query.getString(query.getColumnIndexOrThrow("_data"));
        query.close();
        return string;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size and leaves the input unchanged. alpha is the
     * paint alpha from 0 to 255; 128 draws the source at about half opacity over transparency.
     */
    public Bitmap setBitmapAlpha(Bitmap bitmap, int alpha) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Clears the new bitmap to fully transparent, so the areas the faded source does not cover
        // stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint();
        // Paint alpha scales every drawn pixel's alpha, so 255 copies the source as it is and 0
        // draws nothing.
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }

    // Stack blur of a scaled, mutable copy of the bitmap
    public Bitmap fastBlur(Bitmap bitmap, float scale, int radius) {
        // Scales first: a scale of 0.5 on an 800x600 bitmap blurs a 400x300 copy, and the result
        // keeps that smaller size.
        int scaledWidth = Math.round(bitmap.getWidth() * scale);
        int scaledHeight = Math.round(bitmap.getHeight() * scale);
        int index = 0;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        Bitmap result = scaled.copy(scaled.getConfig(), true);
        // A radius below 1 returns null, after the scaled copy has already been made.
        if (radius < 1) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        // The red, green and blue arrays each hold one value per pixel of the scaled image, filled
        // by the horizontal pass and read by the vertical pass.
        int wh = w * h;
        int[] pix = new int[wh];
        Log.e("pix", w + " " + h + " " + pix.length);
        result.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // div is the window width: radius 2 gives 5 taps.
        int div = radius + radius + 1;
        int[] red = new int[wh];
        int[] green = new int[wh];
        int[] blue = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // divsum is the sum of the triangle weights. For radius 2: (6 >> 1) = 3, squared = 9,
        // which matches weights 1+2+3+2+1.
        int divsum = div + 1 >> 1;
        divsum *= divsum;
        // The dv table turns a weighted sum into an average by lookup. The largest sum is 255 *
        // divsum, always below dvLength; for radius 2, a sum of 1800 gives dv = 200.
        int dvLength = divsum * 256;
        int[] dv = new int[dvLength];
        for (; index < dvLength; index++) {
            dv[index] = index / divsum;
        }
        // The stack is a circular buffer of div red, green and blue triples holding the pixels
        // currently inside the window.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        // The horizontal pass blurs each row into the red, green and blue arrays. Alpha is not
        // touched until the vertical pass writes back.
        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Primes the window for x = 0. Offsets below 0 clamp to column 0, so for radius 2
            // pixel 0 is counted with weights 1+2+3, as if the edge were repeated.
            for (int i = -radius; i <= radius; i++) {
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                // The weight falls off linearly from r1 at the centre to 1 at the window edges.
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // Pixels right of centre go into the in sums and the rest into the out sums.
                // Subtracting and adding these sums moves the whole triangle one step.
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            // The stack pointer starts at the centre slot, which holds the current pixel.
            int stackPointer = radius;
            for (int x = 0; x < w; x++) {
                // Writes the average for the current pixel before sliding, so x = 0 uses the
                // primed window.
                red[yi] = dv[rsum];
                green[yi] = dv[gsum];
                blue[yi] = dv[bsum];
                // Dropping the out sums lowers every left weight by one, and the oldest slot is
                // then removed from them.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // The oldest slot is reused for the incoming pixel, so the buffer never grows.
                int[] sir = stack[(stackPointer - radius + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                // vmin depends only on x and the width, so it is filled in row 0 and reused for
                // every later row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                // The incoming pixel is x + radius + 1, clamped to the last column: with w = 10
                // and radius 2, x = 8 reads column 9.
                int p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                // The slot that is now centre moves from the in side to the out side, which keeps
                // the triangle's peak on the current pixel.
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer % div];
                routsum += next[0];
                goutsum += next[1];
                boutsum += next[2];
                rinsum -= next[0];
                ginsum -= next[1];
                binsum -= next[2];
                yi++;
            }
            yw += w;
        }
        // The vertical pass runs the same sliding triangle down each column over the horizontally
        // blurred channels and writes the final pixels.
        for (int x = 0; x < w; x++) {
            int i = -radius;
            int binsum = 0;
            int rinsum = 0;
            int bsum = 0;
            int gsum = 0;
            int rsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int yp = i * w;
            int ginsum = 0;
            for (; i <= radius; i++) {
                // Rows above the top read row 0, and yp advances only while i < hm. With h = 2 and
                // radius 2, the window reads rows 0,0,0,1,1.
                int pos = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = red[pos];
                sir[1] = green[pos];
                sir[2] = blue[pos];
                int rbs = r1 - Math.abs(i);
                rsum += red[pos] * rbs;
                gsum += green[pos] * rbs;
                bsum += blue[pos] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // This keeps the window from stepping past the last row when the radius exceeds
                // the image height.
                if (i < hm) {
                    yp += w;
                }
            }
            int stackPointer = radius;
            int pixelIndex = x;
            for (int y = 0; y < h; y++) {
                // The original alpha byte is kept and only RGB is replaced: 0x80FFFFFF with a
                // blurred colour of 0x10,0x20,0x30 becomes 0x80102030.
                pix[pixelIndex] = pix[pixelIndex] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // The same circular buffer is reused; its contents were fully overwritten during
                // priming at the top of this column.
                int[] sir = stack[(stackPointer - radius + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                // In the first column, vmin is refilled with row offsets of the incoming pixel,
                // already multiplied by w, and reused for every later column.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                int p = vmin[y] + x;
                sir[0] = red[p];
                sir[1] = green[p];
                sir[2] = blue[p];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer];
                routsum += next[0];
                goutsum += next[1];
                boutsum += next[2];
                rinsum -= next[0];
                ginsum -= next[1];
                binsum -= next[2];
                pixelIndex += w;
            }
        }
        Log.e("pix", w + " " + h + " " + pix.length);
        // Only the scaled copy is written; the input bitmap is left unchanged.
        result.setPixels(pix, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * The dialog cannot be closed by the user, shows the GIF from R.mipmap.ad, and is kept in
     * adDialog.
     */
    public void showAdDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(dialogView);
        // Not cancelable, so back and outside taps leave it open.
        builder.setCancelable(false);

        GifView gifView = dialogView.findViewById(R.id.gifView);

        gifView.setImageResource(R.mipmap.ad);

        // The window background is made transparent before show, so only the inflated layout is
        // visible.
        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        adDialog.show();
    }

    /**
     * The captured bitmap is kept in SharedResult.sharedBitmap as well as passed to the task. The
     * empty File array is enough because doInBackground does not read its arguments.
     */
    public final void saveImage() {
        SharedResult.sharedBitmap = this.captureLayout(this.frameLayout);
        (new EditActivity.SaveImageTask(SharedResult.sharedBitmap)).execute(new File[0]);
    }

    /**
     * Renders the layout and all its children, including stickers, at the view's current pixel
     * size. createBitmap throws if the width or height is 0, as before layout.
     */
    public final Bitmap captureLayout(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameLayout.draw(canvas);
        return bitmap;
    }

    /**
     * A spinner adapter in which both the closed view and the drop-down rows come from
     * getFontView, so each row previews its font.
     */
    public class FontAdapter extends ArrayAdapter<String> {
        public Context context;

        public FontAdapter(Context context, int resource, String[] items) {
            super(context, resource, items);
            this.context = context;
        }

        /**
         * Reuses the holder stored in the recycled view's tag, or creates one for a new view.
         */
        public View getFontView(final int position, View convertView, ViewGroup parent) {
            FontViewHolder viewHolder;
            // A null convertView means no row can be recycled, so a new row is inflated and gets a
            // new holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.spinner_row, null);
                viewHolder = new FontViewHolder();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FontViewHolder) convertView.getTag();
            }

            // The label is looked up on every call, including recycled rows, before the text is
            // set.
            viewHolder.label = convertView.findViewById(R.id.textView1);
            viewHolder.label.setText("Your Text");
            // Asks the Google Play fonts provider for the family at this position. The certificate
            // array lets FontsContractCompat verify the provider.
            FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", (new FontQuery(EditActivity.this.fontNames[position])).build(), R.array.com_google_android_gms_fonts_certs);
            FontsContractCompat.requestFont(this.context, request, new FontTypefaceCallback(this, viewHolder), getFontHandler());

            return convertView;
        }

        /**
         * The drop-down list uses the same font preview as the closed spinner.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return this.getFontView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return this.getFontView(position, convertView, parent);
        }

        // Lazily starts the background thread used for font requests
        public final Handler getFontHandler() {
            if (EditActivity.this.mHandler == null) {
                HandlerThread thread = new HandlerThread("fonts");
                thread.start();
                EditActivity.this.mHandler = new Handler(thread.getLooper());
            }
            return EditActivity.this.mHandler;
        }

        public class FontViewHolder {
            public TextView label;
        }
    }

    /**
     * Shows a blocking progress dialog, writes the bitmap as a PNG in the background, then scans
     * the file and opens the ad dialog or ShareActivity.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;
        public Bitmap bitmap;
        public EditActivity editActivity = EditActivity.this;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Runs on the UI thread before the background work. The dialog cannot be dismissed by the
         * user and stays up until onPostExecute.
         */
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(EditActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Writes into a folder named after the app under external storage. mkdirs returns false if
         * the folder already exists, which is fine here.
         */
        @Override
        public File doInBackground(File... files) {
            File storageDir = Environment.getExternalStorageDirectory();
            // The folder path is the external storage root plus the app name string.
            File appDir = new File(storageDir.getAbsolutePath() + "/" + EditActivity.this.getResources().getString(R.string.app_name));
            appDir.mkdirs();
            // The file name has one-second resolution, so a second save within the same second
            // writes to the same file.
            String fileName = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
            fileName = fileName + ".png";
            File imageFile = new File(appDir, fileName);
            imageFile.renameTo(imageFile);

            // Both shared paths are set before the write is tried.
            SharedResult.sharedUri = storageDir.getAbsolutePath() + "/" + EditActivity.this.getResources().getString(R.string.app_name) + "/" + fileName;
            SharedResult.sharedFilePath = imageFile.getAbsolutePath();

            // The stream is closed on failure too, before the file is deleted.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                // compress returns false when the bitmap is not written; turning that into an
                // IOException sends it to the catch below. PNG is lossless, so the 100 quality
                // value has no effect.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    throw new IOException("PNG not written: " + imageFile);
                }
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write leaves no file, and null tells onPostExecute not to scan or share it.
                imageFile.delete();
                return null;
            }

            return imageFile;
        }

        /**
         * Runs on the UI thread after doInBackground returns, with a null file when writing
         * failed.
         */
        @Override
        public void onPostExecute(File file) {
            // Dismissed first, so the dialog closes whether or not the save worked.
            this.progressDialog.dismiss();
            // Undoes the lock set by the save button in onClick, so stickers can be moved again.
            stickerView.setLocked(false);
            // A failed write shows a toast and skips the scan, the ad and sharing.
            if (file == null) {
                Toast.makeText(EditActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The scan adds the new file to the media store, and SavedImageScanListener receives
            // the result.
            MediaScannerConnection.scanFile(EditActivity.this, new String[]{file.toString()}, null, new SavedImageScanListener(this));

            // When an interstitial has loaded, the GIF dialog opens first; otherwise ShareActivity
            // starts at once.
            if (EditActivity.this.interstitialAd.isLoaded()) {
                EditActivity.this.showAdDialog();
                // new Handler() here binds to the UI thread's looper, because onPostExecute runs
                // there, so DismissTask runs on that thread 2000 ms later.
                new Handler().postDelayed(new DismissTask(this), 2000L);
            } else {
                // ShareActivity is started for a result with request code 1.
                startActivityForResult(new Intent(EditActivity.this, ShareActivity.class), 1);
            }

            // The ad listener is attached after either branch on every successful save, and
            // ShareLauncher receives this task.
            EditActivity.this.interstitialAd.setAdListener(new ShareLauncher(this));

        }
    }

    public enum ButtonMode {
        APPLYABLE,
        DONEABLE
    }

}
