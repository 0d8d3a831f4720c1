/*
 * Places a custom-icon marker on a map. AroundMarkerOptions collects context, map, position, icon,
 * anchor, z-index and click callback through chained setters, and build() wraps that same options
 * object in an AroundMarker without copying it. Setter calls made after build() therefore still
 * change what addMarker() uses. addMarker() renders an inflated layout into a bitmap and adds it
 * to the map, or returns null when options, context or map are missing or rendering fails.
 */
package map.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.sdk.foundation.map.R;

import util.ViewUtils;

/**
 * 类功能：周围标注信息
 */
public class AroundMarker {

	public final AroundMarkerOptions options;

	public AroundMarker(AroundMarkerOptions options) {
		this.options = options;
	}

	public Marker addMarker() {
		Marker markerImpl = null;
		AroundMarkerOptions opt = options;
		// Without a context or map nothing can be inflated or added, so the method returns null; a
		// null position is not checked here.
		if (opt == null || opt.context == null || opt.map == null) {
			return markerImpl;
		}

		View mapMarker = LayoutInflater.from(opt.context).inflate(R.layout.xmap_around_marker, null);
		ImageView imageView = mapMarker.findViewById(R.id.xMapAroundMarker);

		// With no icon set, the image view keeps whatever its layout defines.
		if (opt.icon != null) {
			imageView.setImageDrawable(opt.icon);
		}

		// The marker takes a bitmap, not a view, so the inflated layout is rendered first; if that
		// yields null, no marker is added.
		Bitmap bitmap = ViewUtils.getBitmapFromView(mapMarker);
		if (bitmap == null) {
			return null;
		}

		MarkerOptions markerOptions = new MarkerOptions(opt.position).visible(true)
				.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
				.zIndex(opt.zIndex)
				.is3D(false)
				.anchor(opt.anchorU, opt.anchorV);

		markerImpl = opt.map.addMarker(markerOptions);
		// The callback is looked up in the options at click time, so setListener after addMarker
		// still takes effect, and with a null listener the click is ignored.
		markerImpl.setOnClickListener(new DidiMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				if (getOptions(AroundMarker.this).listener != null) {
					getOptions(AroundMarker.this).listener.onClick(marker);
				}
				return false;
			}
		});
		markerImpl.hideInfoWindow();
		return markerImpl;
	}

	public static AroundMarkerOptions getOptions(AroundMarker marker) {
		return marker.options;
	}

	public interface ClickListener {
		void onClick(Marker marker);
	}

	public static class AroundMarkerOptions {
		// 组件上下文
		public Context context;
		// 图片
		public Drawable icon;
		// 中心点锚点水平值
		public float anchorU;
		// 中心点锚点竖直值
		public float anchorV;
		// 经纬度
		public LatLng position;
		public int zIndex;
		public DidiMap map;
		public ClickListener listener;

		/**
		 * Both anchor values stay 0 if this is never called.
		 */
		public AroundMarkerOptions setAnchor(float anchorU, float anchorV) {
			this.anchorU = anchorU;
			this.anchorV = anchorV;
			return this;
		}

		public AroundMarker build() {
			return new AroundMarker(this);
		}

		public AroundMarkerOptions setPosition(LatLng position) {
			this.position = position;
			return this;
		}

		public AroundMarkerOptions setListener(ClickListener listener) {
			this.listener = listener;
			return this;
		}

		public AroundMarkerOptions setMap(DidiMap map) {
			this.map = map;
			return this;
		}

		public AroundMarkerOptions setZIndex(int zIndex) {
			this.zIndex = zIndex;
			return this;
		}

		public AroundMarkerOptions setIcon(Drawable icon) {
			this.icon = icon;
			return this;
		}

		public AroundMarkerOptions setContext(Context context) {
			this.context = context;
			return this;
		}
	}
}
