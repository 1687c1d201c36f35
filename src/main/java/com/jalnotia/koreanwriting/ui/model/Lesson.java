/*
 * A parcelable lesson that holds an id, a list of KoreanText items, a row type (content or title),
 * a title, a learned flag and an optional native ad. The two- and three-argument constructors mark
 * the lesson as content and build its title from the item texts; the four-argument one takes the
 * type and title as given. writeToParcel and the Parcel constructor must keep the same field
 * order. The ad is never written, so a lesson read back from a parcel has no ad.
 */
package com.jalnotia.koreanwriting.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

public class Lesson implements Parcelable {

    /**
     * Row-type values that tell content lessons apart from title rows in the same list.
     */
    public static final int CONTENT_TYPE = 1;
    public static final int TITLE_TYPE = 2;

    private int id;
    private String title;
    public boolean isLearn;
    private List<KoreanText> textList;
    private int type;

    private UnifiedNativeAd unifiedNativeAd;

    public Lesson() {
    }

    public Lesson(int id, List<KoreanText> textList, int type, String title) {
        this.id = id;
        this.textList = textList;
        this.type = type;
        this.title = title;
    }

    public Lesson(int id, List<KoreanText> textList) {
        this.id = id;
        this.textList = textList;
        this.type = CONTENT_TYPE;
        // textList must be assigned before this line because getTextTitle reads it; for items with
        // texts "가" and "나" the title becomes " 가 나".
        this.title = getTextTitle();
        this.isLearn = false;

    }

    public Lesson(int id, List<KoreanText> textList, boolean isLearn) {
        this.id = id;
        this.textList = textList;
        this.type = CONTENT_TYPE;
        this.title = getTextTitle();
        this.isLearn = isLearn;
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, items, type, title, then the flag
     * as a byte, where any nonzero value means learned.
     */
    protected Lesson(Parcel in) {
        id = in.readInt();
        textList = in.createTypedArrayList(KoreanText.CREATOR);
        type = in.readInt();
        title = in.readString();
        isLearn = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<KoreanText> getTextList() {
        return textList;
    }

    public void setTextList(List<KoreanText> textList) {
        this.textList = textList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLearn() {
        return isLearn;
    }

    public void setLearn(boolean learn) {
        isLearn = learn;
    }

    public UnifiedNativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public void setUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    /**
     * Each text gets a space in front, so a non-empty result starts with a space, while a null or
     * empty list yields an empty title.
     */
    public String getTextTitle() {
        StringBuilder title = new StringBuilder();
        if(textList != null && textList.size() > 0){
            for (KoreanText text : textList) {
                title.append(" ").append(text.getText());
            }
        }
        return title.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Writes each KoreanText through its own parcel logic; on read this is paired with
        // createTypedArrayList and KoreanText.CREATOR.
        dest.writeTypedList(textList);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeByte((byte) (isLearn ? 1 : 0));
    }

    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };

    public static int getContentType() {
        return CONTENT_TYPE;
    }

    public static int getTitleType() {
        return TITLE_TYPE;
    }
}
