/*
 * Static helper that loads any source Glide accepts into an ImageView, tied to the given context.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {
    public static void loadImage(Context context, Object url, ImageView imageview) {
        Glide.with(context).load(url).into(imageview);
    }
}
