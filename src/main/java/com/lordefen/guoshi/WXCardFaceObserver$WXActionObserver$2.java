package com.lordefen.guoshi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.subjects.PublishSubject;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u0010\u0012\f\u0012\n \u0003*\u0004\u0018\u00010\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "Lio/reactivex/subjects/PublishSubject;", "Lcom/lordefen/guoshi/WXResult;", "kotlin.jvm.PlatformType", "invoke"}, k = 3, mv = {1, 1, 15})
public final class WXCardFaceObserver$WXActionObserver$2 extends Lambda<PublishSubject<WXResult>> implements Function0<PublishSubject<WXResult>> {
   public static final WXCardFaceObserver$WXActionObserver$2 INSTANCE = new WXCardFaceObserver$WXActionObserver$2();

   public WXCardFaceObserver$WXActionObserver$2() {
      super(0);
   }

   @Override
   @NotNull
   public final PublishSubject<WXResult> invoke() {
      return PublishSubject.create();
   }
}
