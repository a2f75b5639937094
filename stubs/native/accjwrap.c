/*
 * Stand-in for the native accjwrap library. The real library and the client core behind it can't
 * be had here; this generic JNI bridge binds every native method of the com.garrobex.acc classes
 * to a libffi closure that hands the call to the Java host, accjwrap.Host (stubs/java).
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	jint id;
	int count;      /* arguments after JNIEnv* and this/class */
	char codes[64]; /* J, I, Z or L (any reference) for each argument */
	char ret;       /* V, J, I, Z or L */
	ffi_cif cif;
	ffi_type *types[66];
} Native;

static jclass hostClass, objectClass, longClass, intClass, boolClass, numberClass;
static jmethodID invokeId, longOf, intOf, boolOf, longValue, intValue, boolValue;

static char code(const char **p)
{
	char c = **p;
	if (c == '[') {
		while (**p == '[') (*p)++;
		code(p);
		return 'L';
	}
	if (c == 'L') *p = strchr(*p, ';');
	(*p)++;
	return c == 'J' || c == 'I' || c == 'Z' || c == 'V' ? c : 'L';
}

static ffi_type *ffiType(char c)
{
	switch (c) {
	case 'J': return &ffi_type_sint64;
	case 'I': return &ffi_type_sint32;
	case 'Z': return &ffi_type_uint8;
	case 'V': return &ffi_type_void;
	default: return &ffi_type_pointer;
	}
}

static void call(ffi_cif *cif, void *ret, void **args, void *data)
{
	Native *n = data;
	JNIEnv *env = *(JNIEnv **)args[0];
	jobjectArray boxed = (*env)->NewObjectArray(env, n->count, objectClass, NULL);
	for (int i = 0; i < n->count; i++) {
		void *a = args[i + 2];
		jobject o;
		switch (n->codes[i]) {
		case 'J': o = (*env)->CallStaticObjectMethod(env, longClass, longOf, *(jlong *)a); break;
		case 'I': o = (*env)->CallStaticObjectMethod(env, intClass, intOf, *(jint *)a); break;
		case 'Z': o = (*env)->CallStaticObjectMethod(env, boolClass, boolOf, *(jboolean *)a); break;
		default: o = (*env)->NewLocalRef(env, *(jobject *)a); break;
		}
		(*env)->SetObjectArrayElement(env, boxed, i, o);
		(*env)->DeleteLocalRef(env, o);
	}
	jobject r = (*env)->CallStaticObjectMethod(env, hostClass, invokeId, n->id, *(jobject *)args[1], boxed);
	/* An exception thrown by the host (an AccException above all) stays pending for the caller. */
	int none = r == NULL || (*env)->ExceptionCheck(env);
	switch (n->ret) {
	case 'V': break;
	case 'J': *(jlong *)ret = none ? 0 : (*env)->CallLongMethod(env, r, longValue); break;
	case 'I': *(ffi_sarg *)ret = none ? 0 : (*env)->CallIntMethod(env, r, intValue); break;
	case 'Z': *(ffi_arg *)ret = none ? 0 : (*env)->CallBooleanMethod(env, r, boolValue); break;
	default: *(jobject *)ret = r; break;
	}
}

static jclass global(JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	JNIEnv *env;
	if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_8) != JNI_OK) return JNI_ERR;
	hostClass = global(env, "accjwrap/Host");
	if (hostClass == NULL) return JNI_ERR;
	objectClass = global(env, "java/lang/Object");
	longClass = global(env, "java/lang/Long");
	intClass = global(env, "java/lang/Integer");
	boolClass = global(env, "java/lang/Boolean");
	numberClass = global(env, "java/lang/Number");
	longOf = (*env)->GetStaticMethodID(env, longClass, "valueOf", "(J)Ljava/lang/Long;");
	intOf = (*env)->GetStaticMethodID(env, intClass, "valueOf", "(I)Ljava/lang/Integer;");
	boolOf = (*env)->GetStaticMethodID(env, boolClass, "valueOf", "(Z)Ljava/lang/Boolean;");
	longValue = (*env)->GetMethodID(env, numberClass, "longValue", "()J");
	intValue = (*env)->GetMethodID(env, numberClass, "intValue", "()I");
	boolValue = (*env)->GetMethodID(env, boolClass, "booleanValue", "()Z");
	invokeId = (*env)->GetStaticMethodID(env, hostClass, "invoke",
		"(ILjava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
	jmethodID nativesId = (*env)->GetStaticMethodID(env, hostClass, "natives", "()[Ljava/lang/Object;");
	if (invokeId == NULL || nativesId == NULL) return JNI_ERR;

	/* The host lists each native method as three entries: its class, its name, its JNI signature. */
	jobjectArray list = (*env)->CallStaticObjectMethod(env, hostClass, nativesId);
	if ((*env)->ExceptionCheck(env)) return JNI_ERR;
	jsize total = (*env)->GetArrayLength(env, list) / 3;
	for (jsize i = 0; i < total; i++) {
		jclass cls = (*env)->GetObjectArrayElement(env, list, 3 * i);
		jstring name = (*env)->GetObjectArrayElement(env, list, 3 * i + 1);
		jstring sig = (*env)->GetObjectArrayElement(env, list, 3 * i + 2);
		Native *n = calloc(1, sizeof(Native));
		JNINativeMethod m;
		m.name = (char *)(*env)->GetStringUTFChars(env, name, NULL);
		m.signature = (char *)(*env)->GetStringUTFChars(env, sig, NULL);
		n->id = i;
		n->types[0] = &ffi_type_pointer;
		n->types[1] = &ffi_type_pointer;
		const char *p = m.signature + 1;
		while (*p != ')') {
			n->codes[n->count] = code(&p);
			n->types[n->count + 2] = ffiType(n->codes[n->count]);
			n->count++;
		}
		p++;
		n->ret = code(&p);
		void *entry;
		ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &entry);
		if (closure == NULL
			|| ffi_prep_cif(&n->cif, FFI_DEFAULT_ABI, n->count + 2, ffiType(n->ret), n->types) != FFI_OK
			|| ffi_prep_closure_loc(closure, &n->cif, call, n, entry) != FFI_OK)
			return JNI_ERR;
		m.fnPtr = entry;
		if ((*env)->RegisterNatives(env, cls, &m, 1) != 0) return JNI_ERR;
		(*env)->DeleteLocalRef(env, cls);
		(*env)->DeleteLocalRef(env, name);
		(*env)->DeleteLocalRef(env, sig);
	}
	return JNI_VERSION_1_8;
}
