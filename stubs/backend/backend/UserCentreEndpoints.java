package backend;

/** Endpoints of the backend stand-in for the user centre (usercenter ApiUrls, *.do, the find-password page). */
class UserCentreEndpoints {

	static void register(BackendServer backend) {
	}
}
