/*
 * A lesson entry's id and display text, written to and read back from a Parcel in that order so it
 * can travel in intents and bundles.
 */
package com.jalnotia.koreanwriting.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One letter or syllable of a lesson: its id ("consonant_vowel", see MyCustomApplication) and the
 * text that shows it.
 */
public class KoreanText implements Parcelable {

    private String id;
    private String text;

    public KoreanText(String id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Fields are read in the order writeToParcel writes them: id, then text. Changing one side
     * without the other swaps or corrupts them.
     */
    protected KoreanText(Parcel in) {
        id = in.readString();
        text = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no special contents flag is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<KoreanText> CREATOR = new Creator<KoreanText>() {
        @Override
        public KoreanText createFromParcel(Parcel in) {
            return new KoreanText(in);
        }

        @Override
        public KoreanText[] newArray(int size) {
            return new KoreanText[size];
        }
    };
}
