package com.calnobex.commons.bind;

/**
 * Holds the binding made last, so that binding anew first undoes it.
 */
public interface BinderHolder {

	void hold(Runnable unbind);

	class SimpleBinderHolder implements BinderHolder {

		private Runnable unbind;

		public void hold(Runnable unbind) {
			if (this.unbind != null) {
				this.unbind.run();
			}
			this.unbind = unbind;
		}
	}
}
