/*
 * Lets the user choose how to compress a media file, either by target bitrate or by CRF, through a
 * radio group and a seek bar, and shows the estimated output size. setFilePath supplies the file
 * size and duration that every estimate scales from, and it seeds the settings map with the CRF
 * default. The radio listener moves the seek bar to the chosen mode's starting point. The seek bar
 * listener then recomputes the size text, the mode's value text and the matching map entry, which
 * getCompressMap hands to callers.
 */
package com.ralvaro.viewlib.widget.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvaro.viewlib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.FileUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompressMediaView extends FrameLayout {
    private double originalFileSize;
    private double duration;
    /**
     * Last bitrate computed in bitrate mode. The 1500 default stays until the seek bar moves while
     * that mode is checked.
     */
    private int targetBitrate = 1500;
    private int crf = 28;
    /**
     * Settings returned by getCompressMap: "state" is CBR or VBR, with "bitrate" or "crf" holding
     * the value. Entries are only ever put, so keys from the other mode stay in the map.
     */
    private HashMap<String,String> map = new HashMap<>();
    private View view = LayoutInflater.from(getContext()).inflate(R.layout.view_compress, this, true);
    @Nullable
    private TextView originalSizeTv = view == null ? null : (TextView) view.findViewById(R.id.originSize);
    @Nullable
    private TextView targetSizeTv = view == null ? null : (TextView) view.findViewById(R.id.compressSize);
    @Nullable
    private SeekBar seekBar = view == null ? null : (SeekBar) view.findViewById(R.id.compressSeekbar);
    @Nullable
    private TextView compressBitrateTv = view == null ? null : (TextView) view.findViewById(R.id.compressBitrateTv);
    @Nullable
    private TextView crfTv = view == null ? null : (TextView) view.findViewById(R.id.crfTv);
    @Nullable
    private RadioButton radioBitrate = view == null ? null : (RadioButton) view.findViewById(R.id.radioBitrate);
    @Nullable
    private RadioButton radioCrf = view == null ? null : (RadioButton) view.findViewById(R.id.radioCrf);

    public CompressMediaView(@NotNull Context context) {
        this(context, null);
    }

    public CompressMediaView(@NotNull Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
        if(view!=null){
            RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
            if (radioGroup != null) {
                // Switching mode moves the seek bar to that mode's start, 50 for bitrate and 35
                // for CRF. The progress change then recomputes the texts for the newly checked
                // mode.
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.radioBitrate) {
                        if (seekBar != null) {
                            seekBar.setProgress(50);
                        }

                        if (compressBitrateTv != null) {
                            compressBitrateTv.setVisibility(View.VISIBLE);
                        }

                        if (crfTv != null) {
                            crfTv.setVisibility(View.GONE);
                        }

                        map.put("state","CBR");
                    } else if (checkedId == R.id.radioCrf) {
                        if (seekBar != null) {
                            seekBar.setProgress(35);
                        }

                        if (compressBitrateTv != null) {
                            compressBitrateTv.setVisibility(View.GONE);
                        }

                        if (crfTv != null) {
                            crfTv.setVisibility(View.VISIBLE);
                        }
                        map.put("state","VBR");
                    }
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                });
            }

        }
        if(seekBar!=null)
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(@NotNull SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress below 1 is pushed back to 1. The setProgress call re-enters this
                    // method with the clamped value, so this pass returns.
                    if(progress<1){
                        seekBar.setProgress(1);
                        return;
                    }

                    // Linear estimate used by bitrate mode: progress 40 on a 10,000,000-byte file
                    // gives 4,000,000 bytes. Before setFilePath the size is 0, so every estimate
                    // is 0.
                    double targetSize = (float)progress / 100 * originalFileSize;


                    if (radioBitrate!=null && radioBitrate.isChecked()) {
                        // Bitrate mode keeps progress at 12 or above, using the same
                        // clamp-and-re-enter step.
                        if (progress < 12) {
                            seekBar.setProgress(12);
                            return;
                        }

                        String targetSizeText = "<font color=\"#222426\">压缩后大小约: </font><font color=\"#1A8CFF\">" + FileUtils.formatFileSize(targetSize) + "(" + progress + "%)</font>";
                        if(targetSizeTv!=null) {
                            targetSizeTv.setText(Html.fromHtml(targetSizeText));
                        }

                        // Converts to bits, divides by duration, then takes integer thousands:
                        // 5,000,000 bytes over duration 100 gives 400,000, then 400. With duration
                        // 0 the double quotient is infinite, the int cast saturates at
                        // Integer.MAX_VALUE, and the result is 2147483.
                        targetBitrate = (int)(8 * targetSize / duration) / 1000;
                        String cbrText = "<font color=\"#222426\">压缩后码率为: </font><font color=\"#1A8CFF\">" + targetBitrate + "kb/s</font>";
                        if(compressBitrateTv!=null) {
                            compressBitrateTv.setText(Html.fromHtml(cbrText));
                        }

                        map.put("bitrate",targetBitrate+"kb/s");
                    } else if (radioCrf!=null && radioCrf.isChecked()){
                        // CRF mode discards the linear size and estimates from the CRF band
                        // instead, showing a range whose low end is a third of the estimate.
                        // Example: progress 35 gives CRF 28 and ratio 0.75, so a 12,000,000-byte
                        // file shows 4,000,000 to 9,000,000 bytes.
                        crf = getCRF(progress);

                        double crfProportion = getCRFProportion(crf);
                        targetSize = crfProportion * originalFileSize;
                        double minTargetSize = targetSize / 3;
                        double maxTargetSize;
                        if (targetSize > originalFileSize) {
                            maxTargetSize = originalFileSize;
                        } else {
                            maxTargetSize = targetSize;
                        }

                        String targetSizeText = "<font color=\"#222426\">压缩后大小约: </font><font color=\"#1A8CFF\">" + FileUtils.formatFileSize(minTargetSize) + "～" + FileUtils.formatFileSize(maxTargetSize) + "</font>";
                        if(targetSizeTv!=null) {
                            targetSizeTv.setText(Html.fromHtml(targetSizeText));
                        }

                        String crfText = "<font color=\"#222426\">CRF为: </font><font color=\"#1A8CFF\">" + crf + "</font>";
                        if(crfTv!=null)
                            crfTv.setText(Html.fromHtml(crfText));

                        map.put("crf",String.valueOf(crf));
                    }
                }

                @Override
                public void onStartTrackingTouch(@NotNull SeekBar seekBar) {
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(@NotNull SeekBar seekBar) {
                    // Passes the finished drag to the analytics helper. The value itself was
                    // already handled in onProgressChanged.
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });

    }

    @NotNull
    public HashMap<String,String> getCompressMap(){
        // Returns the live map rather than a copy, so later seek bar or radio changes show up in
        // what the caller holds.
        return this.map;
    }

    @SuppressLint(value = {"SetTextI18n"})
    public final void setFilePath(long fileSize, double duration) {

        // Size and duration are stored before setProgress, so the change callback computes with
        // the new file's values.
        this.duration = duration;
        originalFileSize = (double)fileSize;

        if (originalSizeTv!=null) {
            originalSizeTv.setText(getContext().getString(com.ralvaro.viewlib.R.string.original_size) + FileUtils.formatFileSize(originalFileSize));
        }

        if (seekBar!=null) {
            // 35 is the CRF starting point. The map is seeded as VBR with getCRF(35), which is 28,
            // whichever radio is checked.
            seekBar.setProgress(35);
        }

        map.put("state","VBR");
        map.put("crf",String.valueOf(getCRF(35)));
    }

    // Maps the seek bar progress to a CRF value.
    private int getCRF(int seekBarProgress) {
        // Every branch replaces the starting 25. Bands from 35 to 74 are ten points wide and 75 to
        // 85 is eleven, because the top band begins above 85, so 85 gives 24 and 86 gives 23.
        // Below 35 the CRF steps widen to 29, 33, 37 and 42.
        int crf = 25;
        if (seekBarProgress > 85) {
            crf = 23;
        } else if (seekBarProgress >= 75) {
            crf = 24;
        } else if (seekBarProgress >= 65) {
            crf = 25;
        } else if (seekBarProgress >= 55) {
            crf = 26;
        } else if (seekBarProgress >= 45) {
            crf = 27;
        } else if (seekBarProgress >= 35) {
            crf = 28;
        } else if (seekBarProgress >= 25) {
            crf = 29;
        } else if (seekBarProgress >= 15) {
            crf = 33;
        } else if (seekBarProgress >= 5) {
            crf = 37;
        } else {
            crf = 42;
        }

        return crf;
    }

    // Estimated ratio of output size to original size for a CRF value.
    private double getCRFProportion(int crf) {
        double crfProportion = 0.0;
        // Ratios fall by 0.05 per step from 1.0 at CRF 23, and 28 shares the ratio of 29. Any
        // value not listed, including 42, gets 0.6.
        switch (crf) {
            case 23:
                crfProportion = 1.0;
                break;
            case 24:
                crfProportion = 0.95;
                break;
            case 25:
                crfProportion = 0.9;
                break;
            case 26:
                crfProportion = 0.85;
                break;
            case 27:
                crfProportion = 0.8;
                break;
            case 28:
            case 29:
                crfProportion = 0.75;
                break;
            case 33:
                crfProportion = 0.7;
                break;
            case 37:
                crfProportion = 0.65;
                break;
            default:
                crfProportion = 0.6;
        }

        return crfProportion;
    }

    // Intentionally empty.
    public void reset() {
    }

}
