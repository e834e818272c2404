package nl.lanbetec.movesmarter.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Helper class for binding to the MeasurementService.
 */
public class MeasurementServiceBinder {

	/**
	 * Set once bindService accepts the request. It does not mean onServiceConnected has run yet;
	 * boundService can still be null.
	 */
	private boolean bound = false;
	/**
	 * May be null; both connection callbacks check it before use.
	 */
	private ServiceListener listener;
	/**
	 * The context bindService is called on; the binding belongs to it.
	 */
	private Context context;
	/**
	 * Null until onServiceConnected runs, and null again after onServiceDisconnected.
	 */
	private MeasurementService boundService;

	/**
	 * The constructor does not bind; call bind() to start the connection.
	 */
	public MeasurementServiceBinder(Context context, ServiceListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Service connection for communicating with the MeasurementService.
	 */
	private ServiceConnection connection = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// The cast to LocalBinder only works when the service runs in this process; a binder
			// from another process would throw ClassCastException here.
			boundService = ((MeasurementService.LocalBinder) service).getService();
			// Tell the listener that we are bound to the service
			if (listener != null) {
				// boundService is assigned first, so it is already set when the listener runs.
				listener.serviceBound(boundService);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			// Android calls this when the service's process dies, not on a normal unbind; the
			// stale reference is dropped so it is not used.
			boundService = null;
			// Tell the listener that we are not bound to the service anymore
			if (listener != null) {
				// boundService is cleared first, so the listener sees it as null.
				listener.serviceUnbound();
			}
		}
	};
	
	/**
	 * Binds to the measurement service.
	 * If successful, the listener is notified.
	 */
	public void bind() {
		// bind to the MeasurementService
		if (context.bindService(new Intent(context, MeasurementService.class), connection, Context.BIND_AUTO_CREATE) == false) {
			// bindService returns false when the service cannot be found or bound. Throwing here
			// keeps the caller from waiting for a callback that will never come; bound stays
			// false.
			throw new IllegalStateException("Binding to MeasurementService failed");
		}
		// Only means the request was accepted; the connection arrives later through
		// onServiceConnected.
		bound = true;
	}
	
	/**
	 * Service listener to receive events.
	 */
	public interface ServiceListener {
		/**
		 * The MeasurementService has been bound.
		 * @param MeasurementService	The bound MeasurementService
		 */
		void serviceBound(MeasurementService MeasurementService) ;
		/**
		 * The MeasurementService has been unbound.
		 */
		void serviceUnbound();
	}
}
