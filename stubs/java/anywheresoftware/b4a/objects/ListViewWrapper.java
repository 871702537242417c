// Stand-in for the B4A runtime's ListView (no registry serves it): items of two lines and a bitmap,
// drawn after the template that getTwoLinesAndBitmap() returns; a click raises <event>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private final Adapter adapter = new Adapter();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;

	public static class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		public ImageViewWrapper ImageView = new ImageViewWrapper();
		private int itemHeight = Common.DipToCurrent(60);

		TwoLinesAndBitmapLayout(Context context) {
			Label.setObject(new TextView(context));
			Label.SetLayout(Common.DipToCurrent(60), Common.DipToCurrent(5), AbsoluteLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25));
			SecondLabel.setObject(new TextView(context));
			SecondLabel.SetLayout(Common.DipToCurrent(60), Common.DipToCurrent(30), AbsoluteLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25));
			ImageView.setObject(ImageView.newView(context));
			ImageView.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50));
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	@Override
	protected ListView newView(Context context) {
		ListView v = new ListView(context);
		v.setAdapter(adapter);
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
		return v;
	}

	@Override
	public void Initialize(BA ba, String eventName) {
		super.Initialize(ba, eventName);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				raise("_itemclick", position, items.get(position)[3]);
			}
		});
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Object[] {text1, text2, bitmap, value});
		adapter.notifyDataSetChanged();
	}

	private static TextView copy(TextView template, CharSequence text) {
		TextView t = new TextView(template.getContext());
		t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		t.setTextColor(template.getTextColors());
		t.setGravity(template.getGravity());
		t.setVisibility(template.getVisibility());
		t.setLayoutParams(copy((AbsoluteLayout.LayoutParams) template.getLayoutParams()));
		t.setText(text);
		return t;
	}

	private static AbsoluteLayout.LayoutParams copy(AbsoluteLayout.LayoutParams p) {
		return new AbsoluteLayout.LayoutParams(p.width, p.height, p.x, p.y);
	}

	private class Adapter extends BaseAdapter {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[3];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			BALayout row = new BALayout(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, twoLinesAndBitmap.itemHeight));
			ImageView template = twoLinesAndBitmap.ImageView.getObject();
			ImageView image = new ImageView(parent.getContext());
			image.setScaleType(template.getScaleType());
			image.setImageBitmap((Bitmap) item[2]);
			image.setLayoutParams(copy((AbsoluteLayout.LayoutParams) template.getLayoutParams()));
			row.addView(image);
			row.addView(copy(twoLinesAndBitmap.Label.getObject(), (CharSequence) item[0]));
			row.addView(copy(twoLinesAndBitmap.SecondLabel.getObject(), (CharSequence) item[1]));
			return row;
		}
	}
}
