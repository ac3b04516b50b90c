/*
 * Hosts a five-tab strip and shows one child fragment at a time in R.id.fragment_container. Tab
 * clicks and a "goArticle" EventBus message set selectedIndex. Then switchFragment hides the
 * current child and shows or creates the target, and updateTabStyle restyles the strip. Children
 * live in the child fragment manager with their class name as tag, so going back to a tab reuses
 * the same instance. The tab views are bound in onViewCreated, and updateTabStyle must not run
 * before that.
 */
package com.torverel.gq.activity.fragment;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torverel.gq.R;
import com.torverel.gq.activity.upload.fragment.ArticleUploadFragment;
import com.torverel.gq.activity.upload.fragment.MyUploadFragment;
import com.torverel.gq.base.BaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.ToastUtils;
import app.common.core.event.MessageEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ZFFragment extends BaseFragment {
   /**
    * Child currently shown in the container. It is null until the first switchFragment call on
    * this instance, and null again when the tag's class can't be made into a BaseFragment.
    */
   public Fragment showFragment;
   /**
    * Selected tab, 0 to 4 from left to right. The click listeners and onRefreshEvent compare
    * against it so that choosing the tab already shown does nothing.
    */
   public int selectedIndex;
   /**
    * The tab containers, labels and underlines are bound in onViewCreated. onDestroyView doesn't
    * clear them, so between views they still refer to the old view hierarchy.
    */
   public RelativeLayout listType1Layout;
   public RelativeLayout listType2Layout;
   public RelativeLayout listType3Layout;
   public RelativeLayout listType4Layout;
   public RelativeLayout listType5Layout;
   public TextView listType1Text;
   public TextView listType2Text;
   public TextView listType3Text;
   public TextView listType4Text;
   public TextView listType5Text;
   public View line_listType1;
   public View line_listType2;
   public View line_listType3;
   public View line_listType4;
   public View line_listType5;
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);



      try{
         // The isRegistered check matters because EventBus throws when the same object registers
         // twice. Registration lasts until onDestroy, so events can also arrive while no view
         // exists.
         if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
         }
      }catch (Exception e){
         e.printStackTrace();
      }


   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager attaches the returned view to the
      // container itself.
      return inflater.inflate(R.layout.fragment_zf, container, false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      try{
         // Pairs with the registration in onCreate, so the bus keeps no reference to this fragment
         // once it is destroyed.
         if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
         }
      }catch (Exception e){
         e.printStackTrace();
      }

   }

   /**
    * Runs on the main thread because it touches views and the fragment manager. For "goArticle" on
    * another tab, it jumps to tab 0 (HomeFragment). If tab 0 is already shown, it posts an
    * "article" MessageEvent instead. This handler ignores that tag, so the repost never loops back
    * into it, and it ignores any other tag too.
    */
   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public final void onRefreshEvent(MessageEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      if (Intrinsics.areEqual(event.getTag(), "goArticle")) {
         if (selectedIndex != 0) {
            selectedIndex = 0;
            this.switchFragment(HomeFragment.class.getName());
            this.updateTabStyle(selectedIndex);
         }else{
            EventBus.getDefault().post(new MessageEvent("article"));
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // getView is already set when onViewCreated runs, so the cached lookup finds the status-bar
      // filler view that the inherited setStatusBar receives.
      this.setStatusBar(_$_findCachedViewById(R.id.zf_fill_statue_bar_view));
      this.listType1Layout = view.findViewById(R.id.rl_listType1);
      // Each of these checks throws at once if the layout lacks the id, so a missing view fails
      // here rather than at the first click or restyle.
      Intrinsics.checkExpressionValueIsNotNull(listType1Layout, "view.findViewById(R.id.rl_listType1)");
      this.listType2Layout = view.findViewById(R.id.rl_listType2);
      Intrinsics.checkExpressionValueIsNotNull(listType2Layout, "view.findViewById(R.id.rl_listType2)");
      this.listType3Layout = view.findViewById(R.id.rl_listType3);
      Intrinsics.checkExpressionValueIsNotNull(listType3Layout, "view.findViewById(R.id.rl_listType3)");
      this.listType4Layout = view.findViewById(R.id.rl_listType4);
      Intrinsics.checkExpressionValueIsNotNull(listType4Layout, "view.findViewById(R.id.rl_listType4)");
      this.listType5Layout = view.findViewById(R.id.rl_listType5);
      Intrinsics.checkExpressionValueIsNotNull(listType5Layout, "view.findViewById(R.id.rl_listType5)");
      this.listType1Text = view.findViewById(R.id.tv_listType1);
      Intrinsics.checkExpressionValueIsNotNull(listType1Text, "view.findViewById(R.id.tv_listType1)");
      this.listType2Text = view.findViewById(R.id.tv_listType2);
      Intrinsics.checkExpressionValueIsNotNull(listType2Text, "view.findViewById(R.id.tv_listType2)");
      this.listType3Text = view.findViewById(R.id.tv_listType3);
      Intrinsics.checkExpressionValueIsNotNull(listType3Text, "view.findViewById(R.id.tv_listType3)");
      this.listType4Text = view.findViewById(R.id.tv_listType4);
      Intrinsics.checkExpressionValueIsNotNull(listType4Text, "view.findViewById(R.id.tv_listType4)");
      this.listType5Text = view.findViewById(R.id.tv_listType5);
      Intrinsics.checkExpressionValueIsNotNull(listType5Text, "view.findViewById(R.id.tv_listType5)");
      this.line_listType1 = view.findViewById(R.id.line_listType1);
      Intrinsics.checkExpressionValueIsNotNull(line_listType1, "view.findViewById(R.id.line_listType1)");
      this.line_listType2 = view.findViewById(R.id.line_listType2);
      Intrinsics.checkExpressionValueIsNotNull(line_listType2, "view.findViewById(R.id.line_listType2)");
      this.line_listType3 = view.findViewById(R.id.line_listType3);
      Intrinsics.checkExpressionValueIsNotNull(line_listType3, "view.findViewById(R.id.line_listType3)");
      this.line_listType4 = view.findViewById(R.id.line_listType4);
      Intrinsics.checkExpressionValueIsNotNull(line_listType4, "view.findViewById(R.id.line_listType4)");
      this.line_listType5 = view.findViewById(R.id.line_listType5);
      Intrinsics.checkExpressionValueIsNotNull(line_listType5, "view.findViewById(R.id.line_listType5)");
      RelativeLayout layout = listType1Layout;

         // layout was just checked as non-null, so this branch and the same ones below can't fire
         // once the checks above have passed.
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rl_listType1");
         }


         // All five listeners follow one pattern: ignore a click on the current tab, otherwise
         // store the index, swap the child by class name and restyle. Index and class must stay
         // paired: 0 HomeFragment, 1 MyUploadFragment, 2 ArticleUploadFragment, 3
         // MyMainCollectionFragment, 4 MyMainShareFragment. The same index picks the label in
         // updateTabStyle.
         layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               if (selectedIndex != 0) {
                  selectedIndex = 0;
                  ZFFragment.this.switchFragment(HomeFragment.class.getName());
                  ZFFragment.this.updateTabStyle(selectedIndex);
               }

            }
         });



         layout = listType2Layout;
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rl_listType2");
         }

         layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               if (selectedIndex != 1) {
                  selectedIndex = 1;
                  ZFFragment.this.switchFragment(MyUploadFragment.class.getName());
                  ZFFragment.this.updateTabStyle(selectedIndex);
               }

            }
         });

         layout = listType3Layout;
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rl_listType3");
         }

         layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               if (selectedIndex != 2) {
                  selectedIndex = 2;
                  ZFFragment.this.switchFragment(ArticleUploadFragment.class.getName());
                  ZFFragment.this.updateTabStyle(selectedIndex);
               }

            }
         });

         layout = listType4Layout;
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rl_listType4");
         }

         layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               if (selectedIndex != 3) {
                  selectedIndex = 3;

                  ZFFragment.this.switchFragment(MyMainCollectionFragment.class.getName());
                  ZFFragment.this.updateTabStyle(selectedIndex);
               }

            }
         });

         layout = listType5Layout;
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rl_listType5");
         }

         layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               if (selectedIndex != 4) {
                  selectedIndex = 4;
                  ZFFragment.this.switchFragment(MyMainShareFragment.class.getName());
                  ZFFragment.this.updateTabStyle(selectedIndex);
               }

            }
         });
         // Every new view starts on tab 0 whatever selectedIndex held before. On a recreated view
         // showFragment may still hold the old child, so switchFragment hides only that child
         // before showing HomeFragment.
         selectedIndex = 0;
         this.switchFragment(HomeFragment.class.getName());
         this.updateTabStyle(selectedIndex);
      }


   /**
    * Shows the child tagged with tag and creates it when absent. The previous child is only
    * hidden, not removed, so each tab keeps its instance and state. Any exception, such as a class
    * without a public no-argument constructor, is printed and the transaction is never committed.
    * The previous child then stays visible, though showFragment may already be null.
    */
   public final void switchFragment(String tag) {
      try {
         FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
         Intrinsics.checkExpressionValueIsNotNull(transaction, "childFragmentManager.beginTransaction()");
         // On the first switch after a new fragment instance showFragment is null, so every child
         // the manager restored is hidden; the target is shown again below.
         if (showFragment != null) {
            transaction.hide(showFragment);
         } else {
            for (Fragment child : this.getChildFragmentManager().getFragments()) {
               transaction.hide(child);
            }
         }

         // A tagged child that isn't a BaseFragment counts as missing, so a new instance is added
         // under the same tag.
         Fragment fragment = this.getChildFragmentManager().findFragmentByTag(tag);
         showFragment = fragment instanceof BaseFragment ? fragment : null;
         if (showFragment != null) {
            transaction.show(showFragment);
            // Restyles from selectedIndex, not from tag, so the highlight follows whatever index
            // the caller stored before the call.
            updateTabStyle(selectedIndex);
            // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws
            // after onSaveInstanceState, at the cost of this change possibly being lost when state
            // is restored.
            transaction.commitAllowingStateLoss();
         } else {
            // the tag is the fragment's class name, so an unknown tag is instantiated reflectively
            Object instance = Class.forName(String.valueOf(tag)).newInstance();
            showFragment = (BaseFragment)(instance instanceof BaseFragment ? instance : null);
            if (showFragment == null) {
               ToastUtils.show("获取页面失败...请重新打开app");
               // The hides are still committed, so the container shows no child until another tab
               // is chosen.
               transaction.commitAllowingStateLoss();
            } else {
               // The class name doubles as the tag, which is what lets findFragmentByTag reuse
               // this instance on the next switch to the same tab.
               Intrinsics.checkExpressionValueIsNotNull(transaction.add(R.id.fragment_container, showFragment, tag), "transient.add(R.id.fragm…er, mShowFragment!!, tag)");
               transaction.commitAllowingStateLoss();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Resets all five tabs to 16sp, regular weight and a hidden underline. Then it highlights
    * position with 18sp, fake bold and a visible underline. A position outside 0..4 leaves every
    * tab unhighlighted. Calling this before onViewCreated has bound the views throws.
    */
   public final void updateTabStyle(int position) {
      TextView textView = listType1Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType1");
      }
      textView.setTextSize(16);

      textView = listType2Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType2");
      }
      textView.setTextSize(16);
      textView = listType3Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType3");
      }
      textView.setTextSize(16);
      textView = listType4Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType4");
      }
      textView.setTextSize(16);
      textView = listType5Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType5");
      }
      textView.setTextSize(16);
      textView = listType1Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType1");
      }

      // Weight is switched through the TextPaint fake-bold flag, so the TextView's typeface itself
      // is left unchanged.
      TextPaint paint = textView.getPaint();
      Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType1.paint");
      paint.setFakeBoldText(false);
      textView = listType2Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType2");
      }

      paint = textView.getPaint();
      Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType2.paint");
      paint.setFakeBoldText(false);
      textView = listType3Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType3");
      }

      paint = textView.getPaint();
      Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType3.paint");
      paint.setFakeBoldText(false);
      textView = listType4Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType4");
      }

      paint = textView.getPaint();
      Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType4.paint");
      paint.setFakeBoldText(false);
      textView = listType5Text;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tv_listType5");
      }

      paint = textView.getPaint();
      Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType5.paint");
      paint.setFakeBoldText(false);
      // Underlines use GONE rather than INVISIBLE, so a hidden one takes no space in its tab.
      View line = line_listType1;
      if (line == null) {
         Intrinsics.throwUninitializedPropertyAccessException("line_listType1");
      }

      line.setVisibility(View.GONE);
      line = line_listType2;
      if (line == null) {
         Intrinsics.throwUninitializedPropertyAccessException("line_listType2");
      }

      line.setVisibility(View.GONE);
      line = line_listType3;
      if (line == null) {
         Intrinsics.throwUninitializedPropertyAccessException("line_listType3");
      }

      line.setVisibility(View.GONE);
      line = line_listType4;
      if (line == null) {
         Intrinsics.throwUninitializedPropertyAccessException("line_listType4");
      }

      line.setVisibility(View.GONE);

      line = line_listType5;
      if (line == null) {
         Intrinsics.throwUninitializedPropertyAccessException("line_listType5");
      }
      line.setVisibility(View.GONE);


      // After the reset only the selected tab is restyled. For example, position 2 gives
      // listType3Text 18sp and fake bold and makes line_listType3 visible, while the other four
      // stay at 16sp, regular, with no underline.
      switch(position) {
         case 0:
            textView = listType1Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType1");
            }
            textView.setTextSize(18);
            textView = listType1Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType1");
            }

            paint = textView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType1.paint");
            paint.setFakeBoldText(true);
            line = line_listType1;
            if (line == null) {
               Intrinsics.throwUninitializedPropertyAccessException("line_listType1");
            }
            line.setVisibility(View.VISIBLE);
            break;
         case 1:
            textView = listType2Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType2");
            }
            textView.setTextSize(18);
            textView = listType2Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType2");
            }

            paint = textView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType2.paint");
            paint.setFakeBoldText(true);
            line = line_listType2;
            if (line == null) {
               Intrinsics.throwUninitializedPropertyAccessException("line_listType2");
            }
            line.setVisibility(View.VISIBLE);
            break;
         case 2:
            textView = listType3Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType3");
            }
            textView.setTextSize(18);
            textView = listType3Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType3");
            }

            paint = textView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType3.paint");
            paint.setFakeBoldText(true);
            line = line_listType3;
            if (line == null) {
               Intrinsics.throwUninitializedPropertyAccessException("line_listType3");
            }
            line.setVisibility(View.VISIBLE);
            break;
         case 3:
            textView = listType4Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType4");
            }
            textView.setTextSize(18);
            textView = listType4Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType4");
            }

            paint = textView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType4.paint");
            paint.setFakeBoldText(true);
            line = line_listType4;
            if (line == null) {
               Intrinsics.throwUninitializedPropertyAccessException("line_listType4");
            }
            line.setVisibility(View.VISIBLE);
            break;
         case 4:
            textView = listType5Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType5");
            }
            textView.setTextSize(18);
            textView = listType5Text;
            if (textView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tv_listType5");
            }

            paint = textView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "tv_listType5.paint");
            paint.setFakeBoldText(true);
            line = line_listType5;
            if (line == null) {
               Intrinsics.throwUninitializedPropertyAccessException("line_listType5");
            }
            line.setVisibility(View.VISIBLE);
      }
   }


   @Override
   public void _$_clearFindViewByIdCache() {
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }

      View view = viewCache.get(id);
      if (view == null) {
         View root = getView();
         if (root == null) {
            return null;
         }
         view = root.findViewById(id);
         viewCache.put(id, view);
      }
      return view;
   }
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing here drops references into the destroyed hierarchy, so a recreated view is
      // searched afresh instead of the cache returning views that no longer exist.
      _$_clearFindViewByIdCache();
   }
   /**
    * Map from view id to found view, created lazily and filled only by _$_findCachedViewById.
    */
   public HashMap<Integer, View> viewCache;
}
