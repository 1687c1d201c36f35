/*
 * A frame layout that inflates a learning card for one KoreanText. It fills the card with the
 * character's image, with its text shown only when there is no image, and with a pronunciation
 * string. For a combined id it adds guide images and pronunciations for the left and right parts.
 * Only the constructor that takes a KoreanText and an Audio gives initViews data to show; the
 * other constructors inflate and bind an empty card. Images come from FileHelper files,
 * pronunciations come from string resources whose names are built from ids, and volume taps hand
 * an id and the character text to Audio.
 */
package com.jalnotia.koreanwriting.ui.learn.viewhodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.model.KoreanText;
import com.jalnotia.koreanwriting.ui.utils.Audio;
import com.jalnotia.koreanwriting.ui.utils.FileHelper;

public class LearnView extends FrameLayout {

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.imageView_left)
    ImageView imageViewLeft;
    @BindView(R.id.imageView_right)
    ImageView imageViewRight;

    @BindView(R.id.text)
    TextView textView;

    @BindView(R.id.txt_romaji)
    TextView txtRomaji;

    @BindView(R.id.txt_romaji_left)
    TextView txtRomajiLeft;

    @BindView(R.id.txt_romaji_right)
    TextView txtRomajiRight;

    @BindView(R.id.view_guide_text)
    LinearLayout layoutGuideText;

    private Context mContext;
    private KoreanText koreanText;
    private Audio audio;

    /**
     * Part ids for the guide row, set only when both halves of the id are nonzero; the side volume
     * handlers check them before playing.
     */
    private String idLeft, idRight;

    public LearnView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public LearnView(Context context, KoreanText koreanText, Audio audio) {
        super(context);
        this.koreanText = koreanText;
        this.mContext = context;
        this.audio = audio;

        initViews();
    }

    public LearnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public LearnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a root and attachToRoot set to true, inflate returns this view itself, so the bind
        // searches the card's own children.
        View view = inflater.inflate(R.layout.item_view_learn, this, true);
        ButterKnife.bind(this, view);

        // koreanText is assigned before initViews runs only in the three-argument constructor, so
        // the other constructors skip all the filling.
        if (koreanText != null && !TextUtils.isEmpty(koreanText.getId())) {

            try {
                // Ids have the form "left_right"; a combined character shows guides for both parts
                String[] ids = koreanText.getId().split("_");

                // For id "3_0" or "0_5" one half is zero and the guide row is hidden; for "3_5"
                // the guides use "3_0" and "0_5". An id without an underscore makes ids[1] throw,
                // and the empty catch then ends the filling there.
                if(ids[0].equalsIgnoreCase("0") || ids[1].equalsIgnoreCase("0")){
                    layoutGuideText.setVisibility(GONE);
                } else {
                    idLeft = ids[0] + "_" + "0";
                    // If no image file exists for a side, both its picture and its pronunciation
                    // text are skipped.
                    if(FileHelper.getImage(mContext, idLeft) != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(FileHelper.getImage(mContext, idLeft).getAbsolutePath());
                        if (bitmap != null) {
                            imageViewLeft.setImageBitmap(bitmap);
                        }
                        // getIdentifier returns 0 when no string named text_pronounce_ plus the id
                        // exists, and getString(0) then throws, which ends the rest of the try
                        // block early.
                        String text = mContext.getString(getResources().getIdentifier("text_pronounce_"+ idLeft, "string", mContext.getPackageName()));
                        txtRomajiLeft.setText(text);
                    }

                    idRight = "0" + "_" + ids[1];
                    if(FileHelper.getImage(mContext, idRight) != null) {
                        Bitmap bitmapRight = BitmapFactory.decodeFile(FileHelper.getImage(mContext, idRight).getAbsolutePath());
                        if (bitmapRight != null) {
                            imageViewRight.setImageBitmap(bitmapRight);
                        }
                        String text = mContext.getString(getResources().getIdentifier("text_pronounce_"+ idRight, "string", mContext.getPackageName()));
                        txtRomajiRight.setText(text);
                    }
                    layoutGuideText.setVisibility(VISIBLE);
                }

                // The text is set but hidden; it becomes visible only in the branch below where no
                // image file exists for the id.
                textView.setText(koreanText.getText());
                textView.setVisibility(View.GONE);

                imageView.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(koreanText.getId())) {
                    if(FileHelper.getImage(mContext, koreanText.getId()) != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(FileHelper.getImage(mContext, koreanText.getId()).getAbsolutePath());
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    } else {
                        textView.setVisibility(VISIBLE);
                        imageView.setVisibility(GONE);
                    }

                }
                // The main pronunciation is looked up last, so if its string is missing, the
                // images and text set above stay in place.
                String text = mContext.getString(getResources().getIdentifier("text_pronounce_"+koreanText.getId(), "string", mContext.getPackageName()));
                txtRomaji.setText(text);
            } catch (Exception e) {}
        }
    }

    /**
     * Cards built without a KoreanText or an Audio ignore this tap.
     */
    @OnClick(R.id.img_volume)
    protected void onClickVolume() {
        if(koreanText != null && audio != null) {
            audio.playSound(koreanText.getId(), koreanText.getText());
        }
    }

    @OnClick(R.id.img_volumeft_left)
    protected void onClickVolumeLeft() {
        // idLeft is set only after koreanText was checked non-null, so getText is reachable here.
        if(!TextUtils.isEmpty(idLeft) && audio != null) {
            audio.playSound(idLeft, koreanText.getText());
        }
    }

    @OnClick(R.id.img_volumeft_right)
    protected void onClickVolumeRight() {
        // idRight is set only after koreanText was checked for null, so the right part's id is
        // played with the whole character's text.
        if(!TextUtils.isEmpty(idRight) && audio != null) {
            audio.playSound(idRight, koreanText.getText());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
