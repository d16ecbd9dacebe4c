/*
 * Click handler for the filter grid that marks the tapped cell as selected in effectAdapter and
 * then runs the matching EffectFilters method on the activity's previewImage. Positions 0 to 18
 * each map to the method with the same number; any other position only moves the highlight.
 */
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
        // The selection is stored and the adapter refreshed before the filter runs, so the
        // highlight moves even for positions that have no filter.
        activity.effectAdapter.setSelectedPosition(position);
        activity.effectAdapter.notifyDataSetChanged();

        // Plain index dispatch: position 7, for example, calls applyEffect7, so adding a filter
        // means adding a branch here.
        if(position == 0){
            EffectFilters.applyEffect0(activity.previewImage);
        }else if(position == 1){
            EffectFilters.applyEffect1(activity.previewImage);
        }else if(position == 2){
            EffectFilters.applyEffect2(activity.previewImage);
        }else if(position == 3) {
            EffectFilters.applyEffect3(activity.previewImage);

        }else if(position == 4){
            EffectFilters.applyEffect4(activity.previewImage);
        }else if(position == 5){
            EffectFilters.applyEffect5(activity.previewImage);
        }else if(position == 6){
            EffectFilters.applyEffect6(activity.previewImage);
        }else if(position == 7){
            EffectFilters.applyEffect7(activity.previewImage);
        }else if(position == 8){
            EffectFilters.applyEffect8(activity.previewImage);

        }else if(position == 9){
            EffectFilters.applyEffect9(activity.previewImage);
        }else if(position == 10){
            EffectFilters.applyEffect10(activity.previewImage);
        }else if(position == 11){
            EffectFilters.applyEffect11(activity.previewImage);
        }else if(position == 12){
            EffectFilters.applyEffect12(activity.previewImage);
        }else if(position == 13){
            EffectFilters.applyEffect13(activity.previewImage);
        }else if(position == 14){
            EffectFilters.applyEffect14(activity.previewImage);

        }else if(position == 15){
            EffectFilters.applyEffect15(activity.previewImage);
        }else if(position == 16){
            EffectFilters.applyEffect16(activity.previewImage);
        }else if(position == 17){
            EffectFilters.applyEffect17(activity.previewImage);
        }else if(position == 18){
            EffectFilters.applyEffect18(activity.previewImage);
        }
    }
}
