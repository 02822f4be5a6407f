/*
 * Finds the data binding class for each of this module's forty layouts and answers the reverse
 * lookups the binding runtime asks of a mapper. A layout resource id is turned into a small local
 * id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that id, checks that the
 * root view's tag names the same layout, and builds the matching binding class. getLayoutId goes
 * the other way, from a root tag such as "layout/item_task_0" to its resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding variable ids through InnerBrLookup.
 * Layouts and ids this module does not know are left to the two mappers that collectDependencies
 * returns; all tables are filled by static initializers when the class loads.
 */
package com.jalvelor.formatfactory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.databinding.ActivityCompressVideoBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityFeedbackBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityFileListBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityFullScreenBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityListBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityMainBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityMyWorkBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityPictureListBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityPictureSingleBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityPictureTransformBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityPlayerBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivitySettingBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityTaskBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityTestBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityTransformerBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityVideoDelWaterBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityVideoListBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityVideoPlayerBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityWebBindingImpl;
import com.jalvelor.formatfactory.databinding.ActivityWorkPlayerBindingImpl;
import com.jalvelor.formatfactory.databinding.DialogTransformerBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentAllTaskBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentFileItemListBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentMyAudioBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentMyImageBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentMyVideoBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentNewWorkLayoutBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentRecyclerBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentTaskFailBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentTaskWaitBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentTaskedBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentTaskingBindingImpl;
import com.jalvelor.formatfactory.databinding.FragmentViewpagerListBindingImpl;
import com.jalvelor.formatfactory.databinding.ItemAllFormatBindingImpl;
import com.jalvelor.formatfactory.databinding.ItemFormatBindingImpl;
import com.jalvelor.formatfactory.databinding.ItemFormatConfigBindingImpl;
import com.jalvelor.formatfactory.databinding.ItemMainSetBindingImpl;
import com.jalvelor.formatfactory.databinding.ItemSetBindingImpl;
import com.jalvelor.formatfactory.databinding.ItemTaskBindingImpl;
import com.jalvelor.formatfactory.databinding.LayoutExtractAudioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. Its three tables (the local-id lookup, the switch in
 * getDataBinder and InnerLayoutIdLookup) must list the same layouts, or a layout ends up unbound,
 * throwing, or reported as id 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 40 with no gaps. 0 is never used, because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCOMPRESSVIDEO = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYFILELIST = 3;

  private static final int LAYOUT_ACTIVITYFULLSCREEN = 4;

  private static final int LAYOUT_ACTIVITYLIST = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMYWORK = 7;

  private static final int LAYOUT_ACTIVITYPICTURELIST = 8;

  private static final int LAYOUT_ACTIVITYPICTURESINGLE = 9;

  private static final int LAYOUT_ACTIVITYPICTURETRANSFORM = 10;

  private static final int LAYOUT_ACTIVITYPLAYER = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYTASK = 13;

  private static final int LAYOUT_ACTIVITYTEST = 14;

  private static final int LAYOUT_ACTIVITYTRANSFORMER = 15;

  private static final int LAYOUT_ACTIVITYVIDEODELWATER = 16;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 17;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  private static final int LAYOUT_ACTIVITYWORKPLAYER = 20;

  private static final int LAYOUT_DIALOGTRANSFORMER = 21;

  private static final int LAYOUT_FRAGMENTALLTASK = 22;

  private static final int LAYOUT_FRAGMENTFILEITEMLIST = 23;

  private static final int LAYOUT_FRAGMENTMYAUDIO = 24;

  private static final int LAYOUT_FRAGMENTMYIMAGE = 25;

  private static final int LAYOUT_FRAGMENTMYVIDEO = 26;

  private static final int LAYOUT_FRAGMENTNEWWORKLAYOUT = 27;

  private static final int LAYOUT_FRAGMENTRECYCLER = 28;

  private static final int LAYOUT_FRAGMENTTASKFAIL = 29;

  private static final int LAYOUT_FRAGMENTTASKWAIT = 30;

  private static final int LAYOUT_FRAGMENTTASKED = 31;

  private static final int LAYOUT_FRAGMENTTASKING = 32;

  private static final int LAYOUT_FRAGMENTVIEWPAGERLIST = 33;

  private static final int LAYOUT_ITEMALLFORMAT = 34;

  private static final int LAYOUT_ITEMFORMAT = 35;

  private static final int LAYOUT_ITEMFORMATCONFIG = 36;

  private static final int LAYOUT_ITEMMAINSET = 37;

  private static final int LAYOUT_ITEMSET = 38;

  private static final int LAYOUT_ITEMTASK = 39;

  /**
   * The last local id, 40, equals the number of layouts and the initial capacity given to both
   * lookup tables below.
   */
  private static final int LAYOUT_LAYOUTEXTRACTAUDIO = 40;

  /**
   * Maps each R.layout resource id to its local id, so getDataBinder can switch on the constants
   * above. A resource id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each entry here needs a case with the same constant in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. A layout listed here but given no case falls through to return null,
    // and one with no tag entry makes getLayoutId return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_video, LAYOUT_ACTIVITYCOMPRESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_work, LAYOUT_ACTIVITYMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_list, LAYOUT_ACTIVITYPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_single, LAYOUT_ACTIVITYPICTURESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_transform, LAYOUT_ACTIVITYPICTURETRANSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transformer, LAYOUT_ACTIVITYTRANSFORMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_del_water, LAYOUT_ACTIVITYVIDEODELWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_player, LAYOUT_ACTIVITYWORKPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transformer, LAYOUT_DIALOGTRANSFORMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_task, LAYOUT_FRAGMENTALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_item_list, LAYOUT_FRAGMENTFILEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_audio, LAYOUT_FRAGMENTMYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_image, LAYOUT_FRAGMENTMYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_video, LAYOUT_FRAGMENTMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_work_layout, LAYOUT_FRAGMENTNEWWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_fail, LAYOUT_FRAGMENTTASKFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_wait, LAYOUT_FRAGMENTTASKWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasked, LAYOUT_FRAGMENTTASKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasking, LAYOUT_FRAGMENTTASKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager_list, LAYOUT_FRAGMENTVIEWPAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_format, LAYOUT_ITEMALLFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_format, LAYOUT_ITEMFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_format_config, LAYOUT_ITEMFORMATCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_set, LAYOUT_ITEMMAINSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set, LAYOUT_ITEMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_extract_audio, LAYOUT_LAYOUTEXTRACTAUDIO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly the two mappers below, so its initial capacity is 2. Layouts and
    // binding ids declared in those modules are resolved by their own mappers, not by this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new instance of each dependency mapper is built on every call; nothing is cached in a
    // field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvaro.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // With the two entries in InnerBrLookup, 0 gives "_all" and 1 gives "data". Any other id gives
    // null, because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It returns null when
   * layoutId is not one of this module's layouts. It throws when the layout is known but the root
   * has no tag or carries another layout's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root view is untagged fails
      // here, before its case is picked. An unknown layout is never asked for its tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests its tag with the constant string's equals, so a tag that is not a String
      // simply fails the match and leads to the IllegalArgumentException.
      switch(localizedLayoutId) {
        // For example, layoutId R.layout.activity_compress_video maps to local id 1. Tag
        // "layout/activity_compress_video_0" then builds an ActivityCompressVideoBindingImpl from
        // the given component and view.
        case  LAYOUT_ACTIVITYCOMPRESSVIDEO: {
          if ("layout/activity_compress_video_0".equals(tag)) {
            return new ActivityCompressVideoBindingImpl(component, view);
          }
          // Reached when the layout is known but the tag belongs to another one. For instance,
          // R.layout.activity_compress_video with tag "layout/activity_feedback_0" throws here and
          // does not build a feedback binding.
          throw new IllegalArgumentException("The tag for activity_compress_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILELIST: {
          if ("layout/activity_file_list_0".equals(tag)) {
            return new ActivityFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREEN: {
          if ("layout/activity_full_screen_0".equals(tag)) {
            return new ActivityFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWORK: {
          if ("layout/activity_my_work_0".equals(tag)) {
            return new ActivityMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURELIST: {
          if ("layout/activity_picture_list_0".equals(tag)) {
            return new ActivityPictureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESINGLE: {
          if ("layout/activity_picture_single_0".equals(tag)) {
            return new ActivityPictureSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURETRANSFORM: {
          if ("layout/activity_picture_transform_0".equals(tag)) {
            return new ActivityPictureTransformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_transform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFORMER: {
          if ("layout/activity_transformer_0".equals(tag)) {
            return new ActivityTransformerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transformer is invalid. Received: " + tag);
        }
        // The match is exact and case-sensitive: "layout/activity_video_del_water_0" succeeds,
        // while a tag with any other suffix than _0 throws below.
        case  LAYOUT_ACTIVITYVIDEODELWATER: {
          if ("layout/activity_video_del_water_0".equals(tag)) {
            return new ActivityVideoDelWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_del_water is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKPLAYER: {
          if ("layout/activity_work_player_0".equals(tag)) {
            return new ActivityWorkPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_player is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSFORMER: {
          if ("layout/dialog_transformer_0".equals(tag)) {
            return new DialogTransformerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transformer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTASK: {
          if ("layout/fragment_all_task_0".equals(tag)) {
            return new FragmentAllTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEITEMLIST: {
          if ("layout/fragment_file_item_list_0".equals(tag)) {
            return new FragmentFileItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYAUDIO: {
          if ("layout/fragment_my_audio_0".equals(tag)) {
            return new FragmentMyAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYIMAGE: {
          if ("layout/fragment_my_image_0".equals(tag)) {
            return new FragmentMyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVIDEO: {
          if ("layout/fragment_my_video_0".equals(tag)) {
            return new FragmentMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWORKLAYOUT: {
          if ("layout/fragment_new_work_layout_0".equals(tag)) {
            return new FragmentNewWorkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_work_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKFAIL: {
          if ("layout/fragment_task_fail_0".equals(tag)) {
            return new FragmentTaskFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKWAIT: {
          if ("layout/fragment_task_wait_0".equals(tag)) {
            return new FragmentTaskWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_wait is invalid. Received: " + tag);
        }
        // fragment_tasked and fragment_tasking are separate layouts with separate local ids (31
        // and 32), so each tag only matches its own case.
        case  LAYOUT_FRAGMENTTASKED: {
          if ("layout/fragment_tasked_0".equals(tag)) {
            return new FragmentTaskedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKING: {
          if ("layout/fragment_tasking_0".equals(tag)) {
            return new FragmentTaskingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGERLIST: {
          if ("layout/fragment_viewpager_list_0".equals(tag)) {
            return new FragmentViewpagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewpager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLFORMAT: {
          if ("layout/item_all_format_0".equals(tag)) {
            return new ItemAllFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMAT: {
          if ("layout/item_format_0".equals(tag)) {
            return new ItemFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMATCONFIG: {
          if ("layout/item_format_config_0".equals(tag)) {
            return new ItemFormatConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_format_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINSET: {
          if ("layout/item_main_set_0".equals(tag)) {
            return new ItemMainSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSET: {
          if ("layout/item_set_0".equals(tag)) {
            return new ItemSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set is invalid. Received: " + tag);
        }
        // Worked case: R.layout.item_task gives local id 39, and tag "layout/item_task_0" returns
        // a new ItemTaskBindingImpl. The same layoutId with tag "layout/item_set_0" throws
        // instead.
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        // Last case, for local id 40. The switch has no default branch, so a local id with no case
        // here would fall out of the switch to return null.
        case  LAYOUT_LAYOUTEXTRACTAUDIO: {
          if ("layout/layout_extract_audio_0".equals(tag)) {
            return new LayoutExtractAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_extract_audio is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for layoutId.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: it maps a root view's tag string to its
   * R.layout resource id. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, so null never becomes a HashMap key
    // lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The ternary turns that into 0 instead of
    // unboxing null, which would throw NullPointerException. For example, "layout/item_task_0"
    // gives R.layout.item_task.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout that yields several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view variant, an unknown layout gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Any known layout whose first view is untagged throws here, even though no case below
      // builds a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so every known layout with a tagged first view leaves it and
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Table of binding variable names keyed by id, read by convertBrIdToString. Its capacity of 2
   * matches the two entries put below.
   */
  public static class InnerBrLookup {
    /**
     * Public, static and final: the reference cannot change, but the table is mutable, and entries
     * put elsewhere would change what convertBrIdToString returns.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids are keys, not positions, so SparseArray would allow gaps; here only 0 and 1 are
      // present.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }

    /**
     * A private constructor keeps the class from being instantiated; it exists only to hold the
     * static table.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Maps each root tag string to its R.layout resource id for getLayoutId. The keys equal,
   * character for character, the strings tested in getDataBinder, so a tag accepted there resolves
   * here to the same layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A capacity of 40 matches the forty entries below. Like InnerBrLookup.sKeys, the map is
     * public and mutable, and a put elsewhere would change getLayoutId's answers.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys are "layout/" plus the layout name plus "_0". A tag differing in any character,
      // including letter case, misses the map and getLayoutId returns 0.
      sKeys.put("layout/activity_compress_video_0", R.layout.activity_compress_video);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_file_list_0", R.layout.activity_file_list);
      sKeys.put("layout/activity_full_screen_0", R.layout.activity_full_screen);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_work_0", R.layout.activity_my_work);
      sKeys.put("layout/activity_picture_list_0", R.layout.activity_picture_list);
      sKeys.put("layout/activity_picture_single_0", R.layout.activity_picture_single);
      sKeys.put("layout/activity_picture_transform_0", R.layout.activity_picture_transform);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_task_0", R.layout.activity_task);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_transformer_0", R.layout.activity_transformer);
      sKeys.put("layout/activity_video_del_water_0", R.layout.activity_video_del_water);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_work_player_0", R.layout.activity_work_player);
      sKeys.put("layout/dialog_transformer_0", R.layout.dialog_transformer);
      sKeys.put("layout/fragment_all_task_0", R.layout.fragment_all_task);
      sKeys.put("layout/fragment_file_item_list_0", R.layout.fragment_file_item_list);
      sKeys.put("layout/fragment_my_audio_0", R.layout.fragment_my_audio);
      sKeys.put("layout/fragment_my_image_0", R.layout.fragment_my_image);
      sKeys.put("layout/fragment_my_video_0", R.layout.fragment_my_video);
      sKeys.put("layout/fragment_new_work_layout_0", R.layout.fragment_new_work_layout);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_task_fail_0", R.layout.fragment_task_fail);
      sKeys.put("layout/fragment_task_wait_0", R.layout.fragment_task_wait);
      // Round trip: getLayoutId("layout/fragment_tasked_0") gives R.layout.fragment_tasked, and
      // passing that to getDataBinder gives local id 31 and a FragmentTaskedBindingImpl when the
      // root carries the same tag.
      sKeys.put("layout/fragment_tasked_0", R.layout.fragment_tasked);
      sKeys.put("layout/fragment_tasking_0", R.layout.fragment_tasking);
      sKeys.put("layout/fragment_viewpager_list_0", R.layout.fragment_viewpager_list);
      sKeys.put("layout/item_all_format_0", R.layout.item_all_format);
      sKeys.put("layout/item_format_0", R.layout.item_format);
      sKeys.put("layout/item_format_config_0", R.layout.item_format_config);
      sKeys.put("layout/item_main_set_0", R.layout.item_main_set);
      sKeys.put("layout/item_set_0", R.layout.item_set);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      // Last of the forty entries, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and the last
      // case in getDataBinder.
      sKeys.put("layout/layout_extract_audio_0", R.layout.layout_extract_audio);
    }

    /**
     * A private constructor keeps the class from being instantiated; callers use only the static
     * sKeys map.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
