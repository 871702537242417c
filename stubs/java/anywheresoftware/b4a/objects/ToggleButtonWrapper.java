// Stand-in for the B4A runtime's ToggleButton (no registry serves it): raises <event>_CheckedChange(checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class ToggleButtonWrapper extends TextViewWrapper<ToggleButton> {
	@Override
	protected ToggleButton newView(Context context) {
		return new ToggleButton(context);
	}

	@Override
	public void Initialize(BA ba, String eventName) {
		super.Initialize(ba, eventName);
		getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				raise("_checkedchange", checked);
			}
		});
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
