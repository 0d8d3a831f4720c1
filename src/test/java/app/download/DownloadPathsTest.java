package app.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.didichuxing.pkg.download.pojo.UpdateBean;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start hands the Application to the offline-package download manager; its package paths resolve under it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPathsTest {

    @Test
    public void startSetsTheDownloadManagerSoPackagePathsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        UpdateBean.PkgsBean pkg = new UpdateBean.PkgsBean();
        pkg.type = "t";
        pkg.key = "k";

        File expected = new File(new File(app.getExternalFilesDir("pkgdownload"), "t"), "k");
        assertEquals(expected.getAbsolutePath(), DownloadPaths.INSTANCE.getPkgDir(pkg).getAbsolutePath());
    }
}
