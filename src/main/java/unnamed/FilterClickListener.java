package unnamed;

import android.view.View;
import android.widget.AdapterView;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class FilterClickListener implements AdapterView.OnItemClickListener{
    public final EditActivity activity;

    public FilterClickListener (EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is updated and redrawn before any effect runs, so positions above 18 still
        // move the highlight but apply nothing.
        EditActivity.getEffectAdapter(activity).setSelectedPosition(position);
        EditActivity.getEffectAdapter(activity).notifyDataSetChanged();

        // Position n calls applyEffect n on the preview image. A new filter needs both an adapter
        // item and a branch here.
        if(position == 0){
            EffectFilters.applyEffect0(EditActivity.getPreviewImage(activity));
        }else if(position == 1){
            EffectFilters.applyEffect1(EditActivity.getPreviewImage(activity));
        }else if(position == 2){
            EffectFilters.applyEffect2(EditActivity.getPreviewImage(activity));
        }else if(position == 3) {
            EffectFilters.applyEffect3(EditActivity.getPreviewImage(activity));

        }else if(position == 4){
            EffectFilters.applyEffect4(EditActivity.getPreviewImage(activity));
        }else if(position == 5){
            EffectFilters.applyEffect5(EditActivity.getPreviewImage(activity));
        }else if(position == 6){
            EffectFilters.applyEffect6(EditActivity.getPreviewImage(activity));
        }else if(position == 7){
            EffectFilters.applyEffect7(EditActivity.getPreviewImage(activity));
        }else if(position == 8){
            EffectFilters.applyEffect8(EditActivity.getPreviewImage(activity));

        }else if(position == 9){
            EffectFilters.applyEffect9(EditActivity.getPreviewImage(activity));
        }else if(position == 10){
            EffectFilters.applyEffect10(EditActivity.getPreviewImage(activity));
        }else if(position == 11){
            EffectFilters.applyEffect11(EditActivity.getPreviewImage(activity));
        }else if(position == 12){
            EffectFilters.applyEffect12(EditActivity.getPreviewImage(activity));
        }else if(position == 13){
            EffectFilters.applyEffect13(EditActivity.getPreviewImage(activity));
        }else if(position == 14){
            EffectFilters.applyEffect14(EditActivity.getPreviewImage(activity));

        }else if(position == 15){
            EffectFilters.applyEffect15(EditActivity.getPreviewImage(activity));
        }else if(position == 16){
            EffectFilters.applyEffect16(EditActivity.getPreviewImage(activity));
        }else if(position == 17){
            EffectFilters.applyEffect17(EditActivity.getPreviewImage(activity));
        }else if(position == 18){
            EffectFilters.applyEffect18(EditActivity.getPreviewImage(activity));
        }
    }
}
