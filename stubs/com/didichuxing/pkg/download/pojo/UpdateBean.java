// Stand-in for the outside offline-package download SDK's update answer
// (com.didichuxing.pkg.download.pojo.UpdateBean): the packages to keep, each with its key, type, version,
// download URL and MD5.
package com.didichuxing.pkg.download.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UpdateBean {

    public List<PkgsBean> pkgs;

    public List<PkgsBean> getPkgs() {
        return pkgs;
    }

    /** One offline package. */
    public static class PkgsBean implements Parcelable {
        public String key;
        public String type;
        public String version;
        public String download;
        public String md5;

        public PkgsBean() {
        }

        protected PkgsBean(Parcel in) {
            key = in.readString();
            type = in.readString();
            version = in.readString();
            download = in.readString();
            md5 = in.readString();
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(type);
            dest.writeString(version);
            dest.writeString(download);
            dest.writeString(md5);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PkgsBean> CREATOR = new Creator<PkgsBean>() {
            @Override
            public PkgsBean createFromParcel(Parcel in) {
                return new PkgsBean(in);
            }

            @Override
            public PkgsBean[] newArray(int size) {
                return new PkgsBean[size];
            }
        };

        @Override
        public String toString() {
            return "PkgsBean{" + key + ", " + type + ", " + version + "}";
        }
    }
}
