/*
 * Turns a list of sessions into batch DTOs. A batch with two or more sessions is split into a
 * common map, holding each DataField value shared by all its sessions, and per-session remote
 * entities carrying only the remaining non-null fields. Fields are read through reflection and
 * keyed by SessionFieldResolver. A single-session batch is mapped directly, and each non-empty
 * batch takes its production usage from its last session.
 */
package com.instabug.library.session;


import com.instabug.library.ReflectionHelper;
import com.instabug.library.internal.data.DataField;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;
import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.util.ListUtils;
import com.instacart.shopper.picking.utils.OrderItemAction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class SessionBatcher {
    /**
     * A null or empty list yields an empty result; otherwise one DTO is added for each sublist
     * that ListUtils.split returns.
     */
    public static ArrayList batchSessions(int i, List list) {
        List list2;
        if (list != null && !list.isEmpty()) {
            // The size is clamped to at least 1, so 0 or a negative i never reaches split.
            list2 = ListUtils.split(list, Math.max(1, i));
        } else {
            list2 = Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList<>();
        for (List batch : (List<List>) list2) {
            int size = batch.size();
            SessionsBatchDTO sessionsBatchDTO;
            if (size != 0) {
                if (size != 1) {
                    // The first session is the reference: a field is common only if its value
                    // there is non-null and equal to the value in every other session. For
                    // example, appToken a, a, a goes into the common map, while os 13, 14, 13
                    // stays per session.
                    CoreSession coreSession = (CoreSession) batch.get(0);
                    List subList = batch.subList(1, batch.size());
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Collect the fields whose value is shared by every session of the batch
                    fields:
                    for (Field field : coreSession.getClass().getDeclaredFields()) {
                        field.setAccessible(true);
                        if (field.getAnnotation(DataField.class) != null) {
                            for (CoreSession coreSession2 : (List<CoreSession>) subList) {
                                Class sessionClass = coreSession2.getClass();
                                String name = field.getName();
                                ExceptionHandler exceptionHandler = ReflectionHelper.exceptionHandler;
                                // A failed lookup is handed to the handler's penalty and gives null.
                                Field field2 = exceptionHandler.executeAndGet(() -> {
                                    Field f = sessionClass.getDeclaredField(name);
                                    f.setAccessible(true);
                                    return f;
                                });
                                if (field2 == null) {
                                    // A session whose class lacks the field makes that field
                                    // non-common, and the label moves straight to the next field.
                                    continue fields;
                                }
                                Object a2 = ReflectionHelper.getFieldValue(field, coreSession);
                                Object a3 = ReflectionHelper.getFieldValue(field2, coreSession2);
                                if (a2 == null || !a2.equals(a3)) {
                                    continue fields;
                                }
                            }
                            // The key depends on the reference session's isUsersPageEnabled flag.
                            String fromField = SessionFieldResolver.fromField(field, coreSession.isUsersPageEnabled());
                            Object a = ReflectionHelper.getFieldValue(field, coreSession);
                            if (a != null) {
                                hashMap.put(fromField, a);
                            }
                        }
                    }
                    ArrayList<SessionRemoteEntity> arrayList3 = new ArrayList<>();
                    for (CoreSession coreSession3 : (List<CoreSession>) batch) {
                        // Keys are matched by resolved name, with each session resolving under its
                        // own flag, so a field is dropped here when its name is already a common
                        // key.
                        Set<String> keySet = hashMap.keySet();
                        HashMap<String, Object> hashMap2 = new HashMap<>();
                        for (Field field3 : coreSession3.getClass().getDeclaredFields()) {
                            field3.setAccessible(true);
                            if (field3.getAnnotation(DataField.class) != null) {
                                String fromField2 = SessionFieldResolver.fromField(field3, coreSession3.isUsersPageEnabled());
                                if (!keySet.contains(fromField2)) {
                                    Object a4 = ReflectionHelper.getFieldValue(field3, coreSession3);
                                    // Null values are left out of the per-session map.
                                    if (a4 != null) {
                                        hashMap2.put(fromField2, a4);
                                    }
                                }
                            }
                        }
                        arrayList3.add(SessionMapper.toRemoteEntity(coreSession3.getId(), hashMap2));
                    }
                    sessionsBatchDTO = SessionMapper.toDTO(hashMap, arrayList3);
                } else {
                    // One session needs no common map, so it is converted whole.
                    sessionsBatchDTO = SessionMapper.toDTO(SessionMapper.toRemoteEntity((CoreSession) batch.get(0)));
                }
            } else {
                // Guards an empty sublist by producing a DTO with no common fields and no
                // sessions.
                sessionsBatchDTO = SessionMapper.toDTO(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
            }
            if (!batch.isEmpty()) {
                // Production usage comes from the batch's last session; an empty batch skips this
                // step.
                sessionsBatchDTO.setProductionUsage(((CoreSession) batch.get(batch.size() - 1)).getProductionUsage());
            }
            arrayList.add(sessionsBatchDTO);
        }
        return arrayList;
    }

    /**
     * True only for the five multi-batch order item actions listed. The set is rebuilt on every
     * call, and null returns false.
     */
    public static final boolean isMultiBatchAction(OrderItemAction orderItemAction) {
        return ArraysKt.toSet(new OrderItemAction[]{OrderItemAction.FOUND_MULTI_BATCH, OrderItemAction.REPLACED_MULTI_BATCH, OrderItemAction.PARENT_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH, OrderItemAction.CHILD_PARTIAL_REPLACEMENT_AMOUNT_UPDATE_MULTI_BATCH, OrderItemAction.INITIAL_PARTIAL_REPLACED_MULTI_BATCH}).contains(orderItemAction);
    }
}
