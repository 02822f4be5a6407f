/*
 * Maps this module's layout resource ids to their binding classes for data binding. A static table
 * turns each resource id into a local index from 1 to 11. getDataBinder switches on that index and
 * checks the root view's tag against the expected string before constructing the binding.
 * getLayoutId does the reverse lookup from tag to resource id through LayoutIds.
 * convertBrIdToString reads names from BrNames. collectDependencies adds the base adapters mapper
 * from the data binding library.
 */
package com.ralvaro.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvaro.commonlib.databinding.DialogOperationBindingImpl;
import com.ralvaro.commonlib.databinding.ItemAudioFileBindingImpl;
import com.ralvaro.commonlib.databinding.ItemImageBindingImpl;
import com.ralvaro.commonlib.databinding.ItemImageFileBindingImpl;
import com.ralvaro.commonlib.databinding.ItemImageListBindingImpl;
import com.ralvaro.commonlib.databinding.ItemMyAudioBindingImpl;
import com.ralvaro.commonlib.databinding.ItemMyImageBindingImpl;
import com.ralvaro.commonlib.databinding.ItemMyVideoBindingImpl;
import com.ralvaro.commonlib.databinding.ItemQuestionnaireLayoutBindingImpl;
import com.ralvaro.commonlib.databinding.ItemSingleTextBindingImpl;
import com.ralvaro.commonlib.databinding.ItemVideoFileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGOPERATION = 1;

  private static final int LAYOUT_ITEMAUDIOFILE = 2;

  private static final int LAYOUT_ITEMIMAGE = 3;

  private static final int LAYOUT_ITEMIMAGEFILE = 4;

  private static final int LAYOUT_ITEMIMAGELIST = 5;

  private static final int LAYOUT_ITEMMYAUDIO = 6;

  private static final int LAYOUT_ITEMMYIMAGE = 7;

  private static final int LAYOUT_ITEMMYVIDEO = 8;

  private static final int LAYOUT_ITEMQUESTIONNAIRELAYOUT = 9;

  private static final int LAYOUT_ITEMSINGLETEXT = 10;

  private static final int LAYOUT_ITEMVIDEOFILE = 11;

  /**
   * Sized for the eleven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation, LAYOUT_DIALOGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_file, LAYOUT_ITEMAUDIOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_file, LAYOUT_ITEMIMAGEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_list, LAYOUT_ITEMIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_audio, LAYOUT_ITEMMYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_image, LAYOUT_ITEMMYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_video, LAYOUT_ITEMMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_questionnaire_layout, LAYOUT_ITEMQUESTIONNAIRELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_text, LAYOUT_ITEMSINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_file, LAYOUT_ITEMVIDEOFILE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_image maps to 3, which selects LAYOUT_ITEMIMAGE; an id not in the
    // table maps to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws a RuntimeException. A tag that does not
      // exactly equal the listed string throws an IllegalArgumentException naming the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGOPERATION: {
          if ("layout/dialog_operation_0".equals(tag)) {
            return new DialogOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOFILE: {
          if ("layout/item_audio_file_0".equals(tag)) {
            return new ItemAudioFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEFILE: {
          if ("layout/item_image_file_0".equals(tag)) {
            return new ItemImageFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELIST: {
          if ("layout/item_image_list_0".equals(tag)) {
            return new ItemImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYAUDIO: {
          if ("layout/item_my_audio_0".equals(tag)) {
            return new ItemMyAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYIMAGE: {
          if ("layout/item_my_image_0".equals(tag)) {
            return new ItemMyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVIDEO: {
          if ("layout/item_my_video_0".equals(tag)) {
            return new ItemMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONNAIRELAYOUT: {
          if ("layout/item_questionnaire_layout_0".equals(tag)) {
            return new ItemQuestionnaireLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_questionnaire_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLETEXT: {
          if ("layout/item_single_text_0".equals(tag)) {
            return new ItemSingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOFILE: {
          if ("layout/item_video_file_0".equals(tag)) {
            return new ItemVideoFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_file is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; each known index either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0; for example "layout/item_image_0" gives R.layout.item_image.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 and 1.
    String tmpVal = BrNames.names.get(localId);
    return tmpVal;
  }

  /**
   * Never builds a binding. It returns null for a null or empty array and for every layout, after
   * throwing if a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Links variable ids to their names: 0 to "_all" and 1 to "data".
   */
  public static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(2);

    static {
      names.put(0, "_all");
    names.put(1, "data");
    }

    private BrNames() {
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder; each key here must match the string tested in the
   * switch, or getLayoutId and getDataBinder disagree.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
      layoutIds.put("layout/dialog_operation_0", R.layout.dialog_operation);
      layoutIds.put("layout/item_audio_file_0", R.layout.item_audio_file);
      layoutIds.put("layout/item_image_0", R.layout.item_image);
      layoutIds.put("layout/item_image_file_0", R.layout.item_image_file);
      layoutIds.put("layout/item_image_list_0", R.layout.item_image_list);
      layoutIds.put("layout/item_my_audio_0", R.layout.item_my_audio);
      layoutIds.put("layout/item_my_image_0", R.layout.item_my_image);
      layoutIds.put("layout/item_my_video_0", R.layout.item_my_video);
      layoutIds.put("layout/item_questionnaire_layout_0", R.layout.item_questionnaire_layout);
      layoutIds.put("layout/item_single_text_0", R.layout.item_single_text);
      layoutIds.put("layout/item_video_file_0", R.layout.item_video_file);
    }

    private LayoutIds() {
    }
  }
}
