/*
 * Builds the colour picker entirely in code on each show(): a preview strip, a four-column swatch
 * grid and an optional opacity bar inside an AlertDialog. Taps and bar moves write straight into
 * the public color and alpha fields and repaint the preview; only OK passes them to the listener.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Colour picker of the snapshot editor: a grid of colours and, with enableAlpha, an opacity bar.
 * The caller sets color, alpha, title and listener, then calls show(); OK reports the chosen
 * colour and alpha (0..255) to the listener. isRtl mirrors the layout.
 */
public class PickColorDialog {

    /** Gets the picked colour (opaque RGB) and alpha. */
    public interface OnColorPickListener {
        void onColorPicked(int color, int alpha);
    }

    /**
     * Sixteen opaque swatches; at four columns they fill four rows.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.GRAY, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B,
            0xFFFFC107, 0xFFFF9800, 0xFF795548, 0xFF607D8B
    };

    public final Context context;
    public boolean isRtl = false;
    public boolean enableAlpha = false;
    /**
     * Kept within 0..255 by the bar's range; without enableAlpha it stays as the caller set it and
     * is still reported on OK.
     */
    public int alpha = 255;
    /**
     * Only its red, green and blue reach the preview, which takes opacity from alpha instead; a
     * swatch tap replaces the whole value.
     */
    public int color = Color.BLACK;
    public String title;
    public OnColorPickListener listener;

    /**
     * Null until show(); dismiss() does nothing before then, and a second show() leaves only the
     * newest dialog reachable.
     */
    private AlertDialog dialog;
    private View preview;

    public PickColorDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // Sizes are dp scaled by density: at density 2, pad is 32 px, a cell 96 px and the preview
        // strip 64 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.setLayoutDirection(isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
        // Paints the starting colour before any tap; preview is already assigned, so the null
        // check passes.
        updatePreview();

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int cell = (int) (48 * density);
        for (int c : COLORS) {
            View swatch = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(c);
            shape.setCornerRadius(6 * density);
            shape.setStroke((int) density, Color.LTGRAY);
            swatch.setBackground(shape);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cell;
            params.height = cell;
            // pad / 4 gives 4 dp around each swatch, so neighbours sit 8 dp apart.
            params.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            // Each lambda captures its own swatch value.
            final int picked = c;
            swatch.setOnClickListener(v -> {
                color = picked;
                updatePreview();
            });
            grid.addView(swatch, params);
        }
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = pad / 2;
        content.addView(grid, gridParams);

        if (enableAlpha) {
            TextView label = new TextView(context);
            label.setText(R.string.pick_color_opacity);
            content.addView(label);
            SeekBar alphaBar = new SeekBar(context);
            alphaBar.setMax(255);
            // Set before the listener is attached, so the initial position triggers no callback.
            alphaBar.setProgress(alpha);
            alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Programmatic and user changes alike update alpha.
                    alpha = progress;
                    updatePreview();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(alphaBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onColorPicked(color, alpha);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void updatePreview() {
        // preview is null before the first show(), making this a no-op then. Example: alpha 128
        // with Color.WHITE paints argb(128, 255, 255, 255), a half-transparent white.
        if (preview != null) {
            preview.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }
}
