package com.lordefen.guoshi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R!\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\n"}, d2 = {"Lcom/lordefen/guoshi/WXCardFaceObserver;", "", "()V", "WXActionObserver", "Lio/reactivex/subjects/PublishSubject;", "Lcom/lordefen/guoshi/WXResult;", "getWXActionObserver", "()Lio/reactivex/subjects/PublishSubject;", "WXActionObserver$delegate", "Lkotlin/Lazy;", "wxcardface_release"}, k = 1, mv = {1, 1, 15})
public final class WXCardFaceObserver {

   public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WXCardFaceObserver.class), "WXActionObserver", "getWXActionObserver()Lio/reactivex/subjects/PublishSubject;"))};

   public static final WXCardFaceObserver INSTANCE;

   @NotNull
   public static final Lazy WXActionObserver$delegate;

   @NotNull
   public final PublishSubject<WXResult> getWXActionObserver() {
      Lazy delegate = WXActionObserver$delegate;
      KProperty property = $$delegatedProperties[0];
      return (PublishSubject)delegate.getValue();
   }

   static {
      WXCardFaceObserver instance = new WXCardFaceObserver();
      INSTANCE = instance;
   WXActionObserver$delegate = LazyKt.lazy(WXCardFaceObserver$WXActionObserver$2.INSTANCE   );


   }
}
