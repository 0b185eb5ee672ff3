/*
 * Routes rightward horizontal swipes to the main activity's drawer instead of the pager.
 * dispatchTouchEvent records the press point and decides whether the parent may intercept, and
 * onTouchEvent compares each move against that point. downX and downY are shared between the two,
 * so each gesture's down event must pass through dispatch before its moves are judged.
 */
package ceui.lisa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import ceui.lisa.activities.MainActivity;

import app.ai.upscale.CommonHelpers;
import app.compat.ChatFrame;
import app.compat.SheetHost;
import app.databinding.MainBaseBinding;

//抽屉移动事件
public class DrawerLayoutViewPager extends ViewPager {

    /**
     * Left-edge band, fixed when the view is built. For a real screen width of 1080 it is 108, so
     * a press at x = 100 counts as an edge press.
     */
    public final float EDGE_THRESHOLD = CommonHelpers.getRealScreenWidth() * 0.1f; // 10%屏幕宽度
    public float downX, downY;

    // 可选：添加一个接口来处理抽屉的事件
    public ChatFrame touchEventForwarder = null;

    public DrawerLayoutViewPager(Context context) {
        super(context);
    }

    public DrawerLayoutViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 1. 记录按下的初始位置
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();

            // 在ACTION_DOWN时，根据是否在边缘来决定是否拦截事件
            // 如果不在边缘，调用requestDisallowInterceptTouchEvent(true)
            // 这会阻止父容器拦截事件，让ViewPager优先消费；在边缘则允许父容器拦截
            boolean isInEdge = downX < EDGE_THRESHOLD;
            // An edge press lets the parent intercept so the drawer can start. Any other press
            // blocks interception for the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(!isInEdge);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            float currentX = ev.getX();
            float currentY = ev.getY();

            // Offsets are measured from the press point, not the last move. For example, down at
            // (50, 300) and a move at (90, 310) give dx 40 and dy 10, which is a rightward
            // horizontal swipe.
            float dx = currentX - downX;
            float dy = currentY - downY;

            // 滑动主要是横向的
            if (Math.abs(dx) > Math.abs(dy)) {
                // 情况一：ViewPager当前已在第 0 页
                if (getCurrentItem() == 0 && dx > 0) {
                    // 手势向右，让父容器（DrawerLayout）来处理
                    getParent().requestDisallowInterceptTouchEvent(false);

                    // 可选：转发事件给抽屉
                    if (touchEventForwarder != null) {
                        ((MainBaseBinding) ((MainActivity) ((SheetHost) touchEventForwarder).target).binding).drawerLayout.onTouchEvent(ev);
                        // The move is consumed whether or not a forwarder is set, so the pager
                        // does not scroll. The forwarder only decides whether the drawer also
                        // receives the event.
                        return true;
                    } else {
                        return true;
                    }
                }
                // 情况二：ViewPager当前不在第 0 页，但手势从左边缘开始向右滑
                // 这是为了允许用户从任何页面打开抽屉
                else if (getCurrentItem() != 0 && dx > 0 && downX < EDGE_THRESHOLD) {
                    // Only the press point must lie in the edge band; later moves may leave it.
                    if (touchEventForwarder != null) {
                        ((MainBaseBinding) ((MainActivity) ((SheetHost) touchEventForwarder).target).binding).drawerLayout.onTouchEvent(ev);
                        return true; // 消费事件
                    } else {
                        return true; // 消费事件
                    }
                }
                // 其他情况，ViewPager正常消费
                else {
                    // Leftward swipes, and rightward swipes on later pages that began outside the
                    // band, page normally.
                    return super.onTouchEvent(ev);
                }
            } else {
                // 垂直滑动或非法滑动，ViewPager正常消费
                return super.onTouchEvent(ev);
            }
        }

        // 其他事件类型，如UP或CANCEL，调用父方法
        return super.onTouchEvent(ev);
    }


    public void setTouchEventForwarder(ChatFrame forwarder) {
        this.touchEventForwarder = forwarder;
    }
}
