/*
 * Inflates each generated view binding through a LayoutInflater built from the Robolectric
 * application, then checks that the binding's fields point at the views of its layout. The tests
 * share one inflater field. Merge layouts need a parent passed in. Calling bind on a view that
 * lacks the layout's views throws.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view bindings over their layouts: each finds the views its layout holds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void titleBarsFindTheirViews() {
        CommonTitleBarBinding common = CommonTitleBarBinding.inflate(inflater);
        // getRoot hands back the very view the rootView field holds, not a copy or wrapper.
        assertSame(common.rootView, common.getRoot());
        // The title view is compared with a fresh findViewById on the root, using the id from the
        // business view R class, so the binding must hold exactly that view.
        assertSame(common.tvTitlebarTitle, common.rootView.findViewById(com.didi.sdk.business.view.R.id.tv_titlebar_title));
        assertNotNull(common.titleLeftView);
        TitleBarBinding bar = TitleBarBinding.inflate(inflater);
        assertNotNull(bar.layoutTopMiddle);
        assertNotNull(bar.txtDebug);
    }

    @Test
    public void buttonsToastAndInterceptFindTheirViews() {
        InterceptViewBinding intercept = InterceptViewBinding.inflate(inflater);
        // In these layouts the root is itself the named container, so the two fields are one
        // object.
        assertSame(intercept.rootView, intercept.interceptLayout);
        SlideButtonBinding slide = SlideButtonBinding.inflate(inflater);
        assertSame(slide.rootView, slide.sliderContainer);
        assertNotNull(slide.slidingButton);
        SlidingButtonBinding fee = SlidingButtonBinding.inflate(inflater);
        assertNotNull(fee.feeTextView);
        assertNotNull(fee.sliderTextView);
        ToastBinding toast = ToastBinding.inflate(inflater);
        assertSame(toast.rootView, toast.contentLayout);
        assertNotNull(toast.tvMsg);
    }

    @Test
    public void mergeLayoutGoesIntoItsParent() {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A merge layout has no root of its own. Its children are added to the given parent, which
        // then becomes the binding's root.
        SliderBottomBinding binding = SliderBottomBinding.inflate(inflater, parent);
        assertSame(parent, binding.getRoot());
        assertSame(parent, binding.sliderBottom.getParent());
        // A null parent is refused at once with a NullPointerException whose message is the
        // parameter name.
        assertEquals("parent", assertThrows(NullPointerException.class,
                () -> SliderBottomBinding.inflate(inflater, null)).getMessage());
    }

    @Test
    public void aMissingViewIsNamed() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> CommonTitleBarBinding.bind(new android.widget.RelativeLayout(RuntimeEnvironment.getApplication())));
        assertTrue(e.getMessage().startsWith("Missing required view with ID: "));
        // Here the failure is a cast: bind expects the root itself to be the intercept layout's
        // view type, and a plain FrameLayout is not.
        assertThrows(ClassCastException.class,
                () -> InterceptViewBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication())));
    }
}
