// Stand-in for the B4A runtime's Intent (no registry serves it).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(new Intent(action));
		if (uri.length() > 0)
			getObject().setData(Uri.parse(uri));
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Integer)
			getObject().putExtra(name, (int) (Integer) value);
		else if (value instanceof Boolean)
			getObject().putExtra(name, (boolean) (Boolean) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}
}
