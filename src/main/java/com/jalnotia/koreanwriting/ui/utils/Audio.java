/*
 * Plays a word's recorded sound, looked up through FileHelper.getAudio under the name "sound_"
 * plus the word. It speaks the given text with Korean text-to-speech instead when no file exists,
 * when the player reports an error, or when a step in playSound throws. One MediaPlayer per
 * instance is reused across calls, while the TextToSpeech engine and its ready flag are static and
 * shared by all instances. The engine starts lazily: a speak call made before it is ready only
 * creates it and says nothing.
 */
package com.jalnotia.koreanwriting.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import com.jalnotia.koreanwriting.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

public class Audio {

    private MediaPlayer mp;
    private static TextToSpeech tts;
    private static boolean isTTSInitialized = false;

    private Context mContext;

    public Audio(Context context) {
        mContext = context;
    }

    public boolean playSound(String word, String text) {
        try {
            if (this.mp == null)
                this.mp = new MediaPlayer();
            // Stopping and then resetting returns the reused player to its idle state, the only
            // state in which setDataSource is accepted.
            if (this.mp.isPlaying()) this.mp.stop();
            this.mp.reset();
            this.mp.setOnErrorListener((mp, what, extra) -> {
                if (what != 0) {
                    mp.stop();
                    mp.release();
                    // The released player is dropped, so the next call builds a new one.
                    Audio.this.mp = null;
                    speakKorean(text);
                }
                return true;
            });

            // Resetting on completion leaves the player idle and ready for the next word.
            this.mp.setOnCompletionListener(MediaPlayer::reset);

            this.mp.setOnPreparedListener(mp -> {
                if (mp != null)
                    mp.start();
                else speakKorean(text);
            });

            File myFile = FileHelper.getAudio(mContext, "sound_" + word);
            if (myFile != null) {
                FileInputStream fis = new FileInputStream(myFile);
                if (this.mp != null) {
                    try {
                        // The stream can be closed right after setDataSource returns; playback
                        // starts later, in the prepared listener, once prepareAsync finishes.
                        this.mp.setDataSource(fis.getFD());
                    } finally {
                        fis.close();
                    }
                    this.mp.setVolume(1.0f, 1.0f);
                    this.mp.setLooping(false);
                    this.mp.prepareAsync();
                }
            } else {
                speakKorean(text);
            }

            return true;
        } catch (Exception e) {
            speakKorean(text);
            mp = null;
            return false;
        }
    }

    public void destroyDownAudio() {
        try {
            if (mp != null)
                mp.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void speakKorean(String txt) {
        if (isTTSInitialized && tts != null) {
            try {
                // A non-negative result means Korean is at least available at language level;
                // negative values mean missing data or no support.
                if (tts.isLanguageAvailable(Locale.KOREAN) >= 0) {
                    int result = tts.setLanguage(Locale.KOREAN);

                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        gotoInstallTts();
                    } else {
                        // Speech runs at 0.6 of the normal rate, and QUEUE_FLUSH drops any
                        // utterance still queued.
                        tts.setSpeechRate(0.6f);
                        tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
                    }

                } else {
                    gotoInstallTts();
                }
            } catch (Exception e) {
            }
        } else {
            // When the engine exists but has not yet reported success, the text is dropped.
            if (tts == null) initializeTTS(mContext);
        }
    }

    public void shutdownTTS() {
        try {
            if (tts != null)
                tts.shutdown();
            // Clearing tts and its ready flag makes the next speak call create a fresh engine and
            // wait for it.
            tts = null;
            isTTSInitialized = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initializeTTS(Context context) {
        try {
            tts = new TextToSpeech(context, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    isTTSInitialized = true;
                } else {
                    isTTSInitialized = false;
                }
            });
        } catch (Exception e) {
            gotoInstallTts();
        }
    }


    private void gotoInstallTts() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.string_error_tts));
        // The settings action opens the system speech settings, and NEW_TASK allows starting it
        // from a non-activity context.
        builder.setPositiveButton(mContext.getString(R.string.btn_install), (dialog, which) -> mContext.startActivity(new Intent()
                .setAction("com.android.settings.TTS_SETTINGS")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        builder.setNegativeButton(mContext.getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
