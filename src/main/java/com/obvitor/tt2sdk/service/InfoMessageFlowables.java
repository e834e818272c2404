/*
 * Turns the engine's callback listeners for parking, sign, traffic-light and warning messages into
 * RxJava Flowables. Each method passes Flowable.create a subscribe callback, and that callback
 * runs once for every subscriber. The callback builds a new listener, registers it with the engine
 * and forwards every updated list unchanged to that subscriber. When the subscription is
 * cancelled, the attached Disposable unregisters that listener. No stream ever completes or errors
 * on its own, so each one runs until the subscriber cancels it.
 */
package com.obvitor.tt2sdk.service;

import com.obvitor.tt2sdk.TT2Engine;
import com.obvitor.tt2sdk.service.parking.ParkingInfoListener;
import com.obvitor.tt2sdk.service.parking.ParkingInfoMessage;
import com.obvitor.tt2sdk.service.sign.SignInfoListener;
import com.obvitor.tt2sdk.service.sign.SignInfoMessage;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoListener;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.service.warning.WarningInfoListener;
import com.obvitor.tt2sdk.service.warning.WarningInfoMessage;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class InfoMessageFlowables {
  /**
   * The private constructor means the class is only a holder for static factory methods.
   */
  private InfoMessageFlowables() {

  }

  /**
   * Emits each parking message list the engine reports. Under BackpressureStrategy.LATEST, a slow
   * subscriber keeps only the newest list and older lists it has not requested are dropped.
   */
  public static Flowable<List<ParkingInfoMessage>> parkingInfoMessages(final TT2Engine tt2Engine) {
    return Flowable.create(new FlowableOnSubscribe<List<ParkingInfoMessage>>() {
      boolean disposed = false;

      @Override
      public void subscribe(final FlowableEmitter<List<ParkingInfoMessage>> flowableEmitter) throws Exception {
        // The listener is created inside subscribe, so every subscriber gets its own instance, and
        // only that instance is later unregistered.
        final ParkingInfoListener listener = new ParkingInfoListener() {
          @Override
          public void onMessagesUpdated(List<ParkingInfoMessage> messageList) {
            flowableEmitter.onNext(messageList);
          }
        };

        // The listener is registered before the Disposable is set, so a cancel can only arrive
        // after the listener exists and is attached to the engine.
        tt2Engine.registerParkingInfoListener(listener);

        // The emitter disposes this resource when the subscriber cancels. That removes the engine
        // listener, so no further onNext calls reach a dead subscriber.
        flowableEmitter.setDisposable(new Disposable() {
          @Override
          public void dispose() {
            tt2Engine.unregisterParkingInfoListener(listener);
            disposed = true;
          }

          @Override
          public boolean isDisposed() {
            return disposed;
          }
        });
      }
    }, BackpressureStrategy.LATEST);
  }

  /**
   * Works the same way as parkingInfoMessages, but it bridges the engine's sign message listener.
   */
  public static Flowable<List<SignInfoMessage>> signInfoMessages(final TT2Engine tt2Engine) {
    return Flowable.create(new FlowableOnSubscribe<List<SignInfoMessage>>() {
      boolean disposed = false;

      @Override
      public void subscribe(final FlowableEmitter<List<SignInfoMessage>> flowableEmitter) throws Exception {
        final SignInfoListener listener = new SignInfoListener() {
          @Override
          public void onMessagesUpdated(List<SignInfoMessage> messageList) {
            flowableEmitter.onNext(messageList);
          }
        };

        tt2Engine.registerSignInfoListener(listener);

        flowableEmitter.setDisposable(new Disposable() {
          @Override
          public void dispose() {
            tt2Engine.unregisterSignInfoListener(listener);
            disposed = true;
          }

          @Override
          public boolean isDisposed() {
            return disposed;
          }
        });
      }
    }, BackpressureStrategy.LATEST);
  }

  /**
   * Works the same way as parkingInfoMessages, but it bridges the engine's traffic-light message
   * listener.
   */
  public static Flowable<List<TrafficLightInfoMessage>> trafficLightInfoMessages(final TT2Engine tt2Engine) {
    return Flowable.create(new FlowableOnSubscribe<List<TrafficLightInfoMessage>>() {
      boolean disposed = false;

      @Override
      public void subscribe(final FlowableEmitter<List<TrafficLightInfoMessage>> flowableEmitter) throws Exception {
        final TrafficLightInfoListener listener = new TrafficLightInfoListener() {
          @Override
          public void onMessagesUpdated(List<TrafficLightInfoMessage> messageList) {
            flowableEmitter.onNext(messageList);
          }
        };

        tt2Engine.registerTrafficLightInfoListener(listener);

        flowableEmitter.setDisposable(new Disposable() {
          @Override
          public void dispose() {
            tt2Engine.unregisterTrafficLightInfoListener(listener);
            disposed = true;
          }

          @Override
          public boolean isDisposed() {
            return disposed;
          }
        });
      }
    }, BackpressureStrategy.LATEST);
  }

  /**
   * Works the same way as parkingInfoMessages, but it bridges the engine's warning message
   * listener.
   */
  public static Flowable<List<WarningInfoMessage>> warningInfoMessages(final TT2Engine tt2Engine) {
    return Flowable.create(new FlowableOnSubscribe<List<WarningInfoMessage>>() {
      boolean disposed = false;

      @Override
      public void subscribe(final FlowableEmitter<List<WarningInfoMessage>> flowableEmitter) throws Exception {
        final WarningInfoListener listener = new WarningInfoListener() {
          @Override
          public void onMessagesUpdated(List<WarningInfoMessage> messageList) {
            flowableEmitter.onNext(messageList);
          }
        };

        tt2Engine.registerWarningInfoListener(listener);

        flowableEmitter.setDisposable(new Disposable() {
          @Override
          public void dispose() {
            tt2Engine.unregisterWarningInfoListener(listener);
            disposed = true;
          }

          @Override
          public boolean isDisposed() {
            return disposed;
          }
        });
      }
    }, BackpressureStrategy.LATEST);
  }
}
