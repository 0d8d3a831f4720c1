/*
 * Holds the data of one camera marker: its point, type, speed, weight, and the mode, state and
 * selection flags. All fields are public and mutable. The type checks classify eyeType by numeric
 * ranges. equals and hashCode identify a descriptor only by eyeType, speed, weight and mapPoint,
 * so index, mode and the display flags do not affect set or map lookups.
 */
package navigation;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

/**
 * 电子眼信息
 */
public class NavigationCameraDescriptor {

    public int index;
    public NavigationCameraDescriptor parent;

    /**
     * Defaults to -1 rather than 0, so an unset distance can be told apart from a zero one.
     */
    public int distance = -1;

    /**
     * Eye类型
     */
    public int eyeType;

    /**
     * eye显示的速度
     */
    public int speed;

    /**
     * Eye实际的GEO点
     */
    @NonNull
    public LatLng mapPoint;

    /**
     * 优先级
     */
    public int weight;

    /**
     * Eye 锚点在中间
     */
    public boolean anchorCenter;

    /**
     * eye对应的eye名字图片
     */
    public String fileName = "";

    public int groupId;

    public boolean visible = false;

    /**
     * eye 气泡样式
     */
    public int bubbleType;

    /**
     * eye 气泡方向
     */
    public int direction;

    public int curDirection;

    /**
     * eye选中状态
     */
    public boolean selected = false;

    public boolean flagged = false;

    /**
     * eye高亮状态
     */
    public boolean highlighted = false;

    /**
     * eye显示的文字
     */
    public String text = "";

    /**
     * Starts at MODE_NONE; refreshSelected and isAnchored both branch on this value.
     */
    public int mode = MODE_NONE;

    public int state = STATE_NONE;

    public String label = "";

    public static final int MODE_NONE = 0;

    public static final int MODE_ACTIVE = 1;

    public static final int MODE_PASSIVE = 2;

    public static final int MODE_EXTRA = 3;

    public static final int MODE_BUBBLE = 4;

    public static final int STATE_NONE = 0;

    public static final int STATE_A = 1;

    public static final int STATE_B = 2;

    public static final int TYPE_ARROW = 1;

    public static final int EYE_MIN = 500;

    public static final int EYE_SPECIAL_MIN = 501;

    public static final int EYE_SPECIAL_MAX = 502;


    /**
     * Selection is sticky: the result is the old flag OR active mode, so once true it stays true
     * until a caller clears selected. Example: selected false with mode MODE_ACTIVE gives true,
     * and a later switch to MODE_PASSIVE still returns true.
     */
    public boolean refreshSelected() {
        selected = selected || mode == MODE_ACTIVE;
        return selected;
    }

    /**
     * True for MODE_PASSIVE, MODE_EXTRA and MODE_BUBBLE; MODE_NONE and MODE_ACTIVE give false.
     */
    public boolean isAnchored() {
        return mode == NavigationCameraDescriptor.MODE_PASSIVE || mode == MODE_EXTRA || mode == MODE_BUBBLE;
    }

    /**
     * Inclusive range check: eyeType 19 and 23 both count, while 18 and 24 do not.
     */
    public boolean isNightEye() {
        return eyeType >= 19 && eyeType <= 23;
    }

    /**
     * Inclusive range from EYE_MIN to EYE_SPECIAL_MAX, so 500, 501 and 502 all pass.
     */
    public boolean isEye() {
        return EYE_MIN <= eyeType && EYE_SPECIAL_MAX >= eyeType;
    }

    /**
     * Only 502 matches, so 501 counts as an eye by isEye but not as special here.
     */
    public boolean isSpecialEye() {
        return EYE_SPECIAL_MAX == eyeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigationCameraDescriptor)) return false;
        NavigationCameraDescriptor that = (NavigationCameraDescriptor) o;
        // Two distinct descriptors are equal only when both have a non-null mapPoint, so one
        // without a point equals only itself. Index, distance, mode and flags are ignored.
        return (this == that)
                ||
                (
                        that != null
                                && mapPoint != null && that.mapPoint != null
                                && eyeType == that.eyeType
                                && speed == that.speed
                                && weight == that.weight
                                && mapPoint.equals(that.mapPoint)
                );
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal descriptors hash alike; a null
        // mapPoint contributes 0.
        int result = eyeType;
        result = 31 * result + speed;
        result = 31 * result + weight;
        result = 31 * result + (mapPoint != null ? mapPoint.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes describe, which prints as null until set because it has no default.
        return "NavigationCameraDescriptor{" +
                "index=" + index +
                ", distance=" + distance +
                ", eyeType=" + eyeType +
                ", speed=" + speed +
                ", mapPoint=" + mapPoint +
                ", weight=" + weight +
                ", anchorCenter=" + anchorCenter +
                ", fileName='" + fileName + '\'' +
                ", groupId=" + groupId +
                ", bubbleType=" + bubbleType +
                ", direction=" + direction +
                ", curDirection=" + curDirection +
                ", describe='" + describe + '\'' +
                '}';
    }

    public String describe;

}
