/*
 * Shows a two-tab pager of study lists under the "me record" title, with one tab for history and
 * one for liked items. initLayout builds one StudyTypeModel per tab and one StudyFragment per
 * model, and hands both to a ViewPager2 adapter. A TabLayoutMediator then labels each tab with a
 * centered TextView taken from the same model list. A page-change callback recolors those
 * TextViews so the selected tab is green and the others grey, which relies on every tab already
 * having a TextView as its custom view.
 */
package com.health.view.me;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.health.base.fragment.BackFragment;
import com.health.manage.R;
import com.health.model.resp.study.StudyTypeModel;
import com.health.view.study.StudyFragment;
import com.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学习记录页面
 */
public class StudyRecordFragment extends BackFragment {

    /**
     * Filled from R.id.viewpager2 by StudyRecordFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.viewpager2)
    ViewPager2 viewPager2;
    @BindView(R.id.tab_title)
    TabLayout tabLayout;

    private TabLayoutMediator mediator;

    public static StudyRecordFragment newInstance() {
        StudyRecordFragment fragment = new StudyRecordFragment();
        return fragment;
    }

    @Override
    protected void initToolbar(View view) {
        super.initToolbar(view);
        setBack();
    }

    @Override
    protected void initView() {
        setTitle(MethodUtils.getString(R.string.me_record));
        initLayout();
    }

    private void initLayout() {

        // List order fixes tab order: index 0 is the history list (setHistory) and index 1 the
        // liked list (setZan).
        List<StudyTypeModel> modelList = new ArrayList<>();
        StudyTypeModel typeModel = new StudyTypeModel();
        typeModel.setName(MethodUtils.getString(R.string.study_record));
        typeModel.setHistory(true);
        modelList.add(typeModel);

        StudyTypeModel typeModel2 = new StudyTypeModel();
        typeModel2.setName(MethodUtils.getString(R.string.study_dianzan));
        typeModel2.setZan(true);
        modelList.add(typeModel2);


        // Each fragment is created once, up front. createFragment returns these same instances by
        // position, so page 0 is the history StudyFragment and page 1 the liked one.
        StudyFragment[] fragments = new StudyFragment[modelList.size()];
        for(int i=0;i<modelList.size();i++){
            fragments[i] = StudyFragment.newInstance(modelList.get(i));
        }
        viewPager2.setAdapter(new FragmentStateAdapter(getChildFragmentManager(),getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return modelList.size();
            }
        });

        // Each tab gets its own TextView as its custom view so the page callback below can recolor
        // it; the label is the name of the model at the same position.
        mediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TextView tv = new TextView(mActivity);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                tv.setText(modelList.get(position).getName());
                tab.setCustomView(tv);
            }
        });
        // attach builds one tab per adapter item (two here), so the adapter has to be set before
        // this call.
        mediator.attach();

        // On every page change this walks all tabs, making the tab whose position equals the
        // selected page main_green and the rest warmGrey; for example, selecting page 1 turns tab
        // 1 green and tab 0 grey.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int tabCount = tabLayout.getTabCount();
                for(int i=0;i<tabCount;i++){
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    TextView tv = (TextView)tab.getCustomView();
                    if(tab.getPosition() == position){
                        tv.setTextColor(MethodUtils.getColor(R.color.main_green));
                    }else{
                        tv.setTextColor(MethodUtils.getColor(R.color.warmGrey));
                    }
                }
            }
        });

    }

    /**
     * The layout must contain the viewpager2 and tab_title ids, because the binding class requires
     * both.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_record;
    }
}
