/*
 * Shows a list of Data_DownloadTime entries as RecyclerView cards. onCreateViewHolder inflates a
 * card, and ViewHolder looks up its views once. onBindViewHolder copies five strings from an entry
 * into those views, then calls setAnimation. setAnimation slides a card in only when its position
 * is beyond the highest one animated so far, which lastPosition records across binds. The list is
 * kept by reference, so getItemCount and binding always read its current contents.
 */
package net.ixtania.downloadtimecalculator;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class Adapter_DownloadTime extends RecyclerView.Adapter<Adapter_DownloadTime.ViewHolder> {

    private Activity myContext;
    private List<Data_DownloadTime> mDataset;
    /**
     * Starts at -1 so position 0 counts as unseen on the first bind.
     */
    private int lastPosition = -1;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     */
    public Adapter_DownloadTime(Context context, List<Data_DownloadTime> myDataset) {
        mDataset = myDataset;
        // Throws ClassCastException if the given Context is not an Activity.
        myContext = (Activity) context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_downloadtime, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DurationCalendar is shown in Txt_DurationDate.
        holder.Txt_DurationDate.setText(mDataset.get(position).DurationCalendar);
        holder.Txt_DurationTime.setText(mDataset.get(position).DurationTime);
        holder.Txt_Speed.setText(mDataset.get(position).Speed);
        holder.Txt_SpeedDescription.setText(mDataset.get(position).SpeedDescription);
        holder.Txt_FinishDate.setText(mDataset.get(position).FinishDate);
        setAnimation(holder.RL_Container, position);
    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // Scrolling down binds 0, 1, 2 and animates each. Scrolling back up rebinds 1, which is
        // not greater than 2, so that card appears without sliding.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(myContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Reads the live list, so the count follows any changes made to it through the shared
        // reference.
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public  CardView cv;
        public  TextView Txt_SpeedDescription;
        public  TextView Txt_Speed;
        public  TextView Txt_DurationTime;
        public  TextView Txt_DurationDate;
        public  TextView Txt_FinishDate;

        public  RelativeLayout RL_Container;

        ViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            Txt_SpeedDescription = itemView.findViewById(R.id.Txt_SpeedDescription);
            Txt_Speed = itemView.findViewById(R.id.Txt_Speed);
            Txt_DurationTime = itemView.findViewById(R.id.Txt_DurationTime);
            // Looked up by the id spelled Txt_DurationCalednar.
            Txt_DurationDate = itemView.findViewById(R.id.Txt_DurationCalednar);
            Txt_FinishDate = itemView.findViewById(R.id.Txt_FinishDate);
            // This layout is the view that setAnimation slides in.
            RL_Container = itemView.findViewById(R.id.RelativeLayout_Container);
        }
    }
}
