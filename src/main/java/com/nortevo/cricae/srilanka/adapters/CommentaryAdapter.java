package com.nortevo.cricae.srilanka.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortevo.cricae.srilanka.R;
import com.nortevo.cricae.srilanka.facadelibrary.CommentaryModel;

import java.util.ArrayList;

/**
 * Adapter to populate the data into the Commentary List View.
 */

public class CommentaryAdapter extends BaseAdapter{
	
	/**
	 * Context to the Application Context.
	 */
	private Context context;
	
	/**
	 * Collection to hold the commentary.
	 */
	private ArrayList<CommentaryModel> commentaryModelList;
		
	/**
	 * Constructor which initializes the context
	 * @param context, application context
	 */
	public CommentaryAdapter(Context context){
		this.context = context;
		// The list starts empty, so the list view shows no rows until setCommentary is called.
		this.commentaryModelList = new ArrayList<CommentaryModel>();
	}
	
	/**
	 * Return size of commentaryModelList Collection.
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return commentaryModelList.size();
	}

	/**
	 * Return null.
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		
		// This returns null for every position, so callers cannot read a row's model through the
		// adapter.
		return null;
	}

	/**
	 * Return 0.
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	/**
	 * Return the view for the list at position.
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View gridView;
		
		if (convertView == null) {
			
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gridView = inflater.inflate(R.layout.customrow_commentary, parent, false);
			
		} else {
			// A recycled row keeps the views of its last item; the lines below set each of them again.
			gridView = convertView;
		}
		
		TextView textViewRun = (TextView) gridView.findViewById(R.id.textViewRun);
		TextView textViewComm = (TextView) gridView.findViewById(R.id.textViewComm);
		
		textViewComm.setText(commentaryModelList.get(position).getCoommentary());
		textViewRun.setText(commentaryModelList.get(position).getRunns());
		
		if (commentaryModelList.get(position).getOver()!=null && !commentaryModelList.get(position).getOver().isEmpty()){
			// The over is parsed as an int and shown one lower; over "5" with ball "3" shows as
			// "4.3". A non-numeric over throws NumberFormatException.
			int overInt = Integer.parseInt(commentaryModelList.get(position).getOver());
			TextView textViewScore = (TextView) gridView.findViewById(R.id.textViewScore);
			textViewScore.setText((overInt-1)+"."+commentaryModelList.get(position).getBall());
		} else {
			TextView textViewScore = (TextView) gridView.findViewById(R.id.textViewScore);
			textViewScore.setText("");
		}
		
		// When either name is empty, the bowler text is cleared.
		if (!commentaryModelList.get(position).getBowler().isEmpty() && !commentaryModelList.get(position).getBatsman().isEmpty()){
			TextView textViewBowlerBatsman = (TextView) gridView.findViewById(R.id.tvBowlerBatsman);
			textViewBowlerBatsman.setText(commentaryModelList.get(position).getBowler()+" To "+commentaryModelList.get(position).getBatsman());
		} else {
			((TextView) gridView.findViewById(R.id.tvBowlerBatsman)).setText("");
		}
		
		// The runs text must be an integer, or parsing throws and the row is not drawn.
		int runs = Integer.parseInt(commentaryModelList.get(position).getRunns());
		
		// Four and six are checked before the wicket, so a delivery with 4 or 6 runs never shows
		// "W".
		if (runs == 4){
			textViewRun.setTextColor(context.getResources().getColor(R.color.black));
			textViewRun.setBackgroundResource(R.drawable.circular_white);
		} else if (runs == 6){
			textViewRun.setTextColor(context.getResources().getColor(R.color.black));
			textViewRun.setBackgroundResource(R.drawable.circular_green);
		}
		//For wicket
		else if (commentaryModelList.get(position).getWiicket().equals("Yes")){
			textViewRun.setBackgroundResource(R.drawable.circular_red);
			textViewRun.setTextColor(context.getResources().getColor(R.color.white));
			// This replaces the runs text set earlier with "W".
			textViewRun.setText("W");
		}
		else {
			textViewRun.setTextColor(context.getResources().getColor(R.color.black));
			textViewRun.setBackgroundResource(R.drawable.circular_white);
		}
		
		return gridView;
	}

	/**
	 * Set the new collection to commentaryModelList.
	 * @param commentaryModelList
	 */
	public void setCommentary(ArrayList<CommentaryModel> commentaryModelList) {
		// The caller's list is kept by reference, not copied, and the view refreshes at once.
		this.commentaryModelList = commentaryModelList;
		notifyDataSetChanged();
		
	}
}
