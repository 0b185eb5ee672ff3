package ceui.lisa.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the data-bound screens. A subclass names its layout in initLayout (mLayoutID), finds
 * the inflated binding in baseBind and fills its views in initView, once the view exists.
 */
public abstract class BaseFragment<Layout extends c1.i> extends Fragment {

    /** The activity and context the fragment is attached to, set in onAttach. */
    public FragmentActivity mActivity;
    public Context mContext;
    /** The layout inflated for this screen, set by initLayout. */
    public int mLayoutID;
    /** The binding of the inflated layout, from onCreateView until the view is destroyed. */
    public Layout baseBind;
    public View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initLayout();
        baseBind = c1.d_2.c(mLayoutID, inflater, container, false);
        rootView = baseBind.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        baseBind = null;
        rootView = null;
    }

    /** Sets mLayoutID. */
    public abstract void initLayout();

    /** Fills the views of baseBind. */
    public abstract void initView();
}
