/*
 * Turns either an asset path or a BitmapDescriptor into a bitmap registered with the map engine,
 * and reports its key, width and height as a LoadedBitmap. Both loadBitmap overloads go through a
 * loadCore helper, which creates a MapBitmap only when a bitmap was obtained and an engine is set.
 * An asset is decoded via AssetManager, passed through MapUtil.adaptFromXhResource and wrapped in
 * a descriptor before registration.
 */
package map.resource;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didi.hawaii.mapsdkv2.core.MapBitmap;
import com.didi.hawaii.mapsdkv2.core.MapEngine;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.map.ILoadResource;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;

import java.io.InputStream;

/**
 * 地图bitmap图像加载器
 */
public class MapResourceLoader implements ILoadResource {
    public Context context;
    public MapEngine engine;

    public MapResourceLoader(Context context, MapEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    @Override
    public LoadedBitmap loadBitmap(String bitmapObj) {
        MapBitmap core = loadCoreFromAsset(bitmapObj);
        LoadedBitmap loadedBitmap = new LoadedBitmap();
        // With no MapBitmap (unreadable asset, failed decode or null engine), a LoadedBitmap is
        // still returned, with its fields left unset instead of null.
        if(core != null) {
            loadedBitmap.key = core.getKey();
            loadedBitmap.width = core.getBitmap().getWidth();
            loadedBitmap.height = core.getBitmap().getHeight();
        }
        return loadedBitmap;
    }

    @Override
    public LoadedBitmap loadBitmap(BitmapDescriptor bitmapDescriptor) {
        MapBitmap core = loadCoreFromDescriptor(bitmapDescriptor);
        LoadedBitmap loadedBitmap = new LoadedBitmap();
        if(core != null) {
            loadedBitmap.key = core.getKey();
            loadedBitmap.width = core.getBitmap().getWidth();
            loadedBitmap.height = core.getBitmap().getHeight();
            // Only this overload records the descriptor; the asset-path overload leaves it unset.
            loadedBitmap.bitmapDescriptor = bitmapDescriptor;
        }
        return loadedBitmap;
    }

    /**
     * bitmapDescriptor is dereferenced without a check, so a null descriptor throws.
     */
    public final MapBitmap loadCoreFromDescriptor(BitmapDescriptor bitmapDescriptor) {
        Bitmap bitmap = bitmapDescriptor.getBitmap(context);
        if(bitmap != null && engine != null) {
            return MapBitmap.create(engine, bitmap);
        }
        return null;
    }

    public final MapBitmap loadCoreFromAsset(String filePath) {
        Bitmap bitmap = BitmapDescriptorFactory.fromBitmap(MapUtil.adaptFromXhResource(loadAssetBitmap(context, filePath)))
                .getBitmap(context);
        if(bitmap != null && engine != null) {
            return MapBitmap.create(engine, bitmap);
        }
        return null;
    }

    public final Bitmap loadAssetBitmap(Context context, String fileName) {
        AssetManager am = context.getAssets();
        Bitmap bitmap = null;

        // Any exception from opening, decoding or closing is printed and swallowed, so the result
        // is null on failure. A failure on close still returns the already decoded bitmap.
        try {
            InputStream stream = am.open(fileName);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
